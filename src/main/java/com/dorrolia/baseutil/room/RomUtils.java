/*
 * Reads hidden system properties by reflection, matches manufacturer words, checks draw-over-apps
 * permission across API levels and starts settings pages with a fallback; the per-ROM classes
 * build on these.
 */
package com.dorrolia.baseutil.room;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

/** ROM detection and the helpers the per-ROM float window permission classes share. */
public class RomUtils {
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    static String prop(String name) {
        try {
            // SystemProperties is hidden API, so it is reached by reflection; any failure or null
            // yields an empty string, which the property checks treat as no match.
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    static boolean manufacturer(String name) {
        // Case-insensitive substring: a manufacturer of "ExampleCo" matches "example" but not
        // "examples".
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name);
    }

    public static boolean isMiuiRom() {
        return !prop("ro.miui.ui.version.name").isEmpty();
    }

    public static boolean isOppoRom() {
        return manufacturer("oppo");
    }

    public static boolean isOppoVer30() {
        return prop("ro.build.version.opporom").startsWith("V3.0");
    }

    public static boolean isVivoRom() {
        return manufacturer("vivo");
    }

    /** Whether the app may draw over other apps (AppOps OP_SYSTEM_ALERT_WINDOW / Settings.canDrawOverlays). */
    static boolean checkOp(Context context) {
        // From M on the public canDrawOverlays answers directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Before M the hidden checkOp is called reflectively for this app's package.
            Object mode = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class)
                    .invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName());
            // Only MODE_ALLOWED counts; any other mode or a null result is false.
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
        } catch (Exception e) {
            // If the reflective call fails, the permission is treated as granted.
            return true;
        }
    }

    /** Opens the ROM's permission page, or the app's details page when the ROM has none. */
    static void start(Context context, Intent intent) {
        // NEW_TASK lets a non-Activity context start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
