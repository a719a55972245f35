/*
 * Overlay permission helpers: the shared check, and a permission manager's per-app detail activity
 * opened by component name with the package name as extra; RomUtils.start falls back to app
 * details.
 */
package com.dorrolia.baseutil.room;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class VivoUtils {
    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void applyVivoPermissionDetail(Context context) {
        RomUtils.start(context, new Intent().setComponent(new ComponentName("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"))
                .putExtra("packagename", context.getPackageName()));
    }
}
