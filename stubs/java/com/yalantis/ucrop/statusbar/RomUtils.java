// Stand-in for uCrop's statusbar RomUtils: tells which vendor ROM the device runs, from its maker
// (the app treats type 2 as OPPO's ROM and checks its multi-window mode by window size there).
package com.yalantis.ucrop.statusbar;

import android.os.Build;

public final class RomUtils {
    public static final int OTHER = 0, MIUI = 1, OPPO = 2;

    private RomUtils() {
    }

    public static int getLightStatausBarAvailableRomType() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        if (maker.equalsIgnoreCase("Xiaomi")) return MIUI;
        if (maker.equalsIgnoreCase("OPPO") || maker.equalsIgnoreCase("OnePlus") || maker.equalsIgnoreCase("realme")) return OPPO;
        return OTHER;
    }
}
