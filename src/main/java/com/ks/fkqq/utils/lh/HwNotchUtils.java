/*
 * Detects and enables notch-area layout through vendor classes reached only by reflection, so the
 * app still runs on devices that lack them.
 */
package com.ks.fkqq.utils.lh;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 华为刘海屏适配，通过反射调用厂商接口；设备没有这些接口时返回 false 或不做处理
 */
public class HwNotchUtils {
    // 华为窗口标志：使用刘海区域
    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    public static boolean hasNotch(Context context) {
        try {
            // The class is loaded through the context's class loader and the method is invoked as
            // static; a missing class or method, or any invocation error, yields false.
            Class<?> hwNotchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (Boolean) hwNotchSizeUtil.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        // The vendor wrapper is built around the window's current params object, then addHwFlags
        // is called on that wrapper; any reflection failure is swallowed.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class<?> layoutParamsEx = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Object params = layoutParamsEx.getConstructor(WindowManager.LayoutParams.class).newInstance(layoutParams);
            layoutParamsEx.getMethod("addHwFlags", int.class).invoke(params, FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
            // 非华为刘海屏设备
        }
    }
}
