/*
 * Checks overlay permission with the shared RomUtils check and opens a system-manager activity by
 * component name to grant it, falling back to app details.
 */
package com.dorrolia.baseutil.room;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class HuaweiUtils {
    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void applyPermission(Context context) {
        RomUtils.start(context, new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity")));
    }
}
