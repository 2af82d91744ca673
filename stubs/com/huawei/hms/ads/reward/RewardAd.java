/** Stand-in for Huawei Ads Kit's rewarded ad (not the real SDK): a non-empty ad id fills after AdParam.LOAD_MILLIS. */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private final Context context;
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    /** Answers after LOAD_MILLIS: a non-empty id fills (onRewardedLoaded), else onRewardAdFailedToLoad(NO_AD). */
    public void loadAd(AdParam param, final RewardAdLoadListener listener) {
        Log.i("HMS", "RewardAd loadAd " + adId);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = adId != null && adId.length() > 0;
                if (loaded) {
                    listener.onRewardedLoaded();
                } else {
                    listener.onRewardAdFailedToLoad(AdParam.ErrorCode.NO_AD);
                }
            }
        }, AdParam.LOAD_MILLIS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A loaded ad is used up, then opens, rewards and closes at once; else onRewardAdFailedToShow(NO_AD). */
    public void show(Activity activity, RewardAdStatusListener listener) {
        Log.i("HMS", "RewardAd show " + adId);
        if (!loaded) {
            listener.onRewardAdFailedToShow(AdParam.ErrorCode.NO_AD);
            return;
        }
        loaded = false;
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}
