/*
 * Supports a full-screen floating window. createFwLayoutParams builds its WindowManager parameters
 * for the running SDK level and ROM, checkHadFwPermission tells whether the app may draw over
 * other apps, and applyPermission opens a settings screen where the user can grant that. Both the
 * check and the request pick a ROM-specific helper from the FWRomUtils tests, falling back to the
 * platform overlay permission from Android 6.0 (M) on. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.dorrolia.baseutil.floatwin;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;

import com.dorrolia.baseutil.room.FWRomUtils;
import com.dorrolia.baseutil.room.HuaweiUtils;
import com.dorrolia.baseutil.room.MeizuUtils;
import com.dorrolia.baseutil.room.MiuiUtils;
import com.dorrolia.baseutil.room.OppoUtils;
import com.dorrolia.baseutil.room.QikuUtils;
import com.dorrolia.baseutil.room.RomUtils;
import com.dorrolia.baseutil.room.VivoUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 检测与设置应用是否弹出在最前的权限
 */
public class FloatWindowUtil {


    public static final int TYPE_APPLICATION_OVERLAY = LayoutParams.TYPE_APPLICATION_OVERLAY;

    public static LayoutParams createFwLayoutParams(Context context) {
        int windowType;
        // API 26 and above must use TYPE_APPLICATION_OVERLAY for an app overlay. Below that, API
        // 25 and the listed ROM and version combinations get TYPE_PHONE, other devices from API 19
        // get TYPE_TOAST, and older ones TYPE_SYSTEM_ERROR; for example, a device on API 24
        // matching none of the ROM tests gets TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = TYPE_APPLICATION_OVERLAY;
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N
                    || (RomUtils.isOppoRom() && RomUtils.isOppoVer30()
                            && Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    || (RomUtils.isVivoRom() && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                    || (RomUtils.isMiuiRom() && Build.VERSION.SDK_INT == Build.VERSION_CODES.N)) {
                windowType = LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                windowType = LayoutParams.TYPE_TOAST;
            } else {
                windowType = LayoutParams.TYPE_SYSTEM_ERROR;
            }
        }


        int windowFlags;
        // API 14 to 22 get only FLAG_LAYOUT_IN_SCREEN; other levels get a full-screen,
        // non-focusable, non-touch-modal window, so key input is not taken from other windows.
        if (Build.VERSION_CODES.ICE_CREAM_SANDWICH <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            windowFlags = LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        } else {
            windowFlags = LayoutParams.FLAG_FULLSCREEN |
                    LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                    LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    LayoutParams.FLAG_NOT_FOCUSABLE;
        }

        // From API 19 the bars are made translucent and the window may show over the lock screen.
        // Worked example for API 21: LAYOUT_IN_SCREEN, these four flags, and
        // FLAG_HARDWARE_ACCELERATED from the next step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            windowFlags = windowFlags | LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | LayoutParams.FLAG_TRANSLUCENT_STATUS | LayoutParams.FLAG_DISMISS_KEYGUARD | LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        }


        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            windowFlags = windowFlags | LayoutParams.FLAG_HARDWARE_ACCELERATED;
        }


        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                windowType,
                windowFlags,
                PixelFormat.TRANSLUCENT);
        // The window fills the screen and is anchored at the top; the TRANSLUCENT pixel format
        // lets an alpha-blended view show what lies below.
        layoutParams.gravity = Gravity.TOP;
        return layoutParams;
    }

    /**
     * 检测是否有弹出权限
     */
    public static boolean checkHadFwPermission(Context context) {
        // A real check runs only where one of these conditions holds. For example, on API 19 to 23
        // with none of the ROM tests matching, the method returns true without checking.
        if ((FWRomUtils.checkIsMiuiRom() && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
                || FWRomUtils.checkIsMeizuRom()
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                || FWRomUtils.checkSpecialIsNeedFwPermission()) {
            return checkPermission(context);
        }
        return true;
    }


    /**
     * 跳转到悬浮窗权限设置页
     */
    public static void applyPermission(Context context) {
        // A missing settings activity ends the call quietly through the catch below; other
        // exceptions thrown by the helpers are not caught here.
        try {
            // Below M only the six ROM helpers are tried, so a device matching none of them gets
            // no settings screen. From M the platform overlay screen is used, except for the two
            // ROMs tested first, which have their own helpers.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (FWRomUtils.checkIsMiuiRom()) {
                    miuiROMPermissionApply(context);
                } else if (FWRomUtils.checkIsMeizuRom()) {
                    meizuROMPermissionApply(context);
                } else if (FWRomUtils.checkIsHuaweiRom()) {
                    huaweiROMPermissionApply(context);
                } else if (FWRomUtils.checkIs360Rom()) {
                    ROM360PermissionApply(context);
                } else if (FWRomUtils.checkIsOppoRom()) {
                    oppoROMPermissionApply(context);
                } else if (FWRomUtils.checkIsVivoRom()) {
                    vivoROMPermissionApply(context);
                }
            } else {

                if (FWRomUtils.checkIsMeizuRom()) {
                    meizuROMPermissionApply(context);
                } else if (FWRomUtils.checkIsVivoRom()) {
                    vivoROMPermissionApply(context);
                } else {
                    commonROMPermissionApply(context);
                }
            }
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private static void ROM360PermissionApply(Context context) {
        QikuUtils.applyPermission(context);
    }

    private static void huaweiROMPermissionApply(Context context) {
        HuaweiUtils.applyPermission(context);
    }

    private static void meizuROMPermissionApply(Context context) {
        MeizuUtils.applyPermission(context);
    }

    private static void miuiROMPermissionApply(Context context) {
        MiuiUtils.applyMiuiPermission(context);
    }

    private static void oppoROMPermissionApply(Context context) {
        OppoUtils.applyOppoPermission(context);
    }

    private static void vivoROMPermissionApply(Context context) {
        VivoUtils.applyVivoPermissionDetail(context);
    }

    private static void commonROMPermissionApply(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                commonROMPermissionApplyInternal(context);
            } catch (Exception e) {
                Log.e("", Log.getStackTraceString(e));
            }
        }
    }

    @SuppressLint("NewApi")
    private static void commonROMPermissionApplyInternal(Context context) {
        try {
            Class clazz = Settings.class;
            // The action string is read from Settings by reflection. The package: URI opens the
            // settings screen on this app's entry, and FLAG_ACTIVITY_NEW_TASK is required when an
            // activity is started from a context that is not an Activity.
            Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
            Intent intent = new Intent(field.get(null).toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("", Log.getStackTraceString(e));
        }
    }

    private static boolean checkPermission(Context context) {
        // Below M, any ROM not matched falls to commonROMPermissionCheck, which then returns true
        // because it only queries the platform from M. From M, two ROMs get their own check, and
        // the ROM matched by isXiaomiRom gets its own check only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (FWRomUtils.checkIsMiuiRom()) {
                return miuiPermissionCheck(context);
            } else if (FWRomUtils.checkIsMeizuRom()) {
                return meizuPermissionCheck(context);
            } else if (FWRomUtils.checkIsHuaweiRom()) {
                return huaweiPermissionCheck(context);
            } else if (FWRomUtils.checkIs360Rom()) {
                return qikuPermissionCheck(context);
            } else if (FWRomUtils.checkIsOppoRom()) {
                return oppoROMPermissionCheck(context);
            }
            return commonROMPermissionCheck(context);
        } else {
            if (FWRomUtils.checkIsMeizuRom()) {
                return meizuPermissionCheck(context);
            } else {
                if (FWRomUtils.checkIsVivoRom()) {
                    return vivoROMPermissionCheck(context);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && FWRomUtils.isXiaomiRom()) {
                    return miuiPermissionCheck(context);
                }
                return commonROMPermissionCheck(context);
            }
        }
    }

    private static boolean huaweiPermissionCheck(Context context) {
        return HuaweiUtils.checkFloatWindowPermission(context);
    }

    private static boolean miuiPermissionCheck(Context context) {
        return MiuiUtils.checkFloatWindowPermission(context);
    }

    private static boolean meizuPermissionCheck(Context context) {
        return MeizuUtils.checkFloatWindowPermission(context);
    }

    private static boolean qikuPermissionCheck(Context context) {
        return QikuUtils.checkFloatWindowPermission(context);
    }

    private static boolean oppoROMPermissionCheck(Context context) {
        return OppoUtils.checkFloatWindowPermission(context);
    }

    private static boolean vivoROMPermissionCheck(Context context) {
        return VivoUtils.checkFloatWindowPermission(context);
    }

    @SuppressLint("NewApi")
    private static boolean commonROMPermissionCheck(Context context) {
        // Starts as true, so true is the result below M and also when the reflective call throws;
        // from M it otherwise becomes Settings.canDrawOverlays for this context.
        Boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                canDrawOverlays.setAccessible(true);
                result = (Boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                Log.e("", Log.getStackTraceString(e));
                e.printStackTrace();
            }
        }
        return result;
    }

}
