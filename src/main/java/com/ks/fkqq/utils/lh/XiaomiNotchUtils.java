/*
 * Reads a system property and calls a hidden Window method by reflection to detect and use the
 * notch area.
 */
package com.ks.fkqq.utils.lh;

import android.content.Context;
import android.view.Window;

/**
 * 小米刘海屏适配，通过反射读取系统属性和调用厂商接口；设备没有这些接口时返回 false 或不做处理
 */
public class XiaomiNotchUtils {
    // 小米窗口标志：竖屏与横屏都使用刘海区域
    private static final int FLAG_NOTCH_PORTRAIT_AND_LANDSCAPE = 0x00000100 | 0x00000200 | 0x00000400;

    public static boolean hasNotch(Context context) {
        try {
            // SystemProperties.getInt is called with default 0, so an unset property reads as no
            // notch; only the value 1 counts.
            Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            return (Integer) systemProperties.getMethod("getInt", String.class, int.class)
                    .invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        try {
            // addExtraFlags is looked up at runtime; where Window lacks it, the
            // NoSuchMethodException is swallowed.
            Window.class.getMethod("addExtraFlags", int.class).invoke(window, FLAG_NOTCH_PORTRAIT_AND_LANDSCAPE);
        } catch (Exception e) {
            // 非小米刘海屏设备
        }
    }
}
