/** Stand-in for the EC union ad SDK's ad types (not the real SDK). */
package com.ec.union.ad.sdk.api;

public enum ECAdType {
    BANNER,
    INTERSTITIAL,
    REWARDVIDEO,
    INFEED
}
