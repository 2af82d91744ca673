/** Stand-in for Huawei Ads Kit's rewarded ad load listener (not the real SDK). */
package com.huawei.hms.ads.reward;

public abstract class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }
}
