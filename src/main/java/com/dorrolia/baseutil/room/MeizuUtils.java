/*
 * Overlay permission helpers: the shared check, and a security-page action with the package name
 * as extra, falling back through RomUtils.start.
 */
package com.dorrolia.baseutil.room;

import android.content.Context;
import android.content.Intent;

public class MeizuUtils {
    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void applyPermission(Context context) {
        RomUtils.start(context, new Intent("com.meizu.safe.security.SHOW_APPSEC")
                .putExtra("packageName", context.getPackageName()));
    }
}
