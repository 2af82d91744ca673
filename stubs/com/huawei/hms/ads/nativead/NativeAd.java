/** Stand-in for Huawei Ads Kit's native ad (not the real SDK): the app only declares a field of this type. */
package com.huawei.hms.ads.nativead;

public class NativeAd {
}
