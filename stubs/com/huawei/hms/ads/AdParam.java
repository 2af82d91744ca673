/** Stand-in for Huawei Ads Kit's ad request parameters (not the real SDK). */
package com.huawei.hms.ads;

public class AdParam {
    /** Error codes of the stand-in ads. */
    public static final class ErrorCode {
        /** No ad: the ad id is empty or null. */
        public static final int NO_AD = 3;
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
