/*
 * Identifies the device maker from Build.MANUFACTURER, ignoring case, so "HUAWEI" and "huawei"
 * both match.
 */
package com.ks.fkqq.utils.lh;

import android.os.Build;

/**
 * 根据设备厂商判断 ROM
 */
public class RomUtils {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
