/*
 * Overlay permission helpers: the shared check, and a permission-editor action carrying the
 * package name, falling back through RomUtils.start.
 */
package com.dorrolia.baseutil.room;

import android.content.Context;
import android.content.Intent;

public class MiuiUtils {
    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void applyMiuiPermission(Context context) {
        RomUtils.start(context, new Intent("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", context.getPackageName()));
    }
}
