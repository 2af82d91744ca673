/** Stand-in for Huawei Ads Kit's ad request parameters (not the real SDK). */
package com.huawei.hms.ads;

public class AdParam {
    /** How long a stand-in ad load takes, as a network load would, before it answers on the main looper. */
    public static final long LOAD_MILLIS = 1000L;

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
