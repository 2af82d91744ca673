/** Stand-in for Huawei Ads Kit's splash ad display listener (not the real SDK). */
package com.huawei.hms.ads.splash;

public abstract class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}
