/*
 * Overlay permission helpers: the shared check, and a safety-center float window list opened by
 * component name, with RomUtils.start falling back to app details.
 */
package com.dorrolia.baseutil.room;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class OppoUtils {
    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void applyOppoPermission(Context context) {
        RomUtils.start(context, new Intent().setComponent(new ComponentName("com.coloros.safecenter",
                "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity")));
    }
}
