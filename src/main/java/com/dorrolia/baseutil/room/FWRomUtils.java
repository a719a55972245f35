/*
 * ROM detection for overlay permission code, mostly delegating to RomUtils; checks match
 * manufacturer words or read a system property and Build.DISPLAY.
 */
package com.dorrolia.baseutil.room;

import android.os.Build;

/** ROM checks used by FloatWindowUtil. */
public class FWRomUtils {
    public static boolean checkIsMiuiRom() {
        return RomUtils.isMiuiRom();
    }

    public static boolean isXiaomiRom() {
        return RomUtils.manufacturer("xiaomi");
    }

    public static boolean checkIsMeizuRom() {
        // Either source containing the word in any case counts; an unreadable property reads as
        // empty.
        return RomUtils.prop("ro.build.display.id").toLowerCase().contains("flyme")
                || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }

    public static boolean checkIsHuaweiRom() {
        return RomUtils.manufacturer("huawei");
    }

    public static boolean checkIs360Rom() {
        return RomUtils.manufacturer("qiku") || RomUtils.manufacturer("360");
    }

    public static boolean checkIsOppoRom() {
        return RomUtils.isOppoRom();
    }

    public static boolean checkIsVivoRom() {
        return RomUtils.isVivoRom();
    }

    /** ROMs that restrict overlays even where stock Android does not. */
    public static boolean checkSpecialIsNeedFwPermission() {
        // Combines four manufacturer-based checks; isXiaomiRom and the property-based checks are
        // not among them.
        return checkIsHuaweiRom() || checkIs360Rom() || checkIsOppoRom() || checkIsVivoRom();
    }
}
