/** Stand-in for Huawei Ads Kit's entry point (not the real SDK): init only logs. */
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class HwAds {
    public static void init(Context context) {
        Log.i("HMS", "HwAds init");
    }
}
