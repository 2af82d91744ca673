/** Stand-in for Huawei Ads Kit's interstitial ad (not the real SDK): a non-empty ad id fills after AdParam.LOAD_MILLIS. */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private final Context context;
    private String adId;
    private AdListener listener;
    private boolean loaded;
    private boolean loading;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loading for LOAD_MILLIS, then a non-empty id fills (onAdLoaded), else onAdFailed(NO_AD). */
    public void loadAd(AdParam param) {
        Log.i("HMS", "InterstitialAd loadAd " + adId);
        loading = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = adId != null && adId.length() > 0;
                if (listener != null) {
                    if (loaded) {
                        listener.onAdLoaded();
                    } else {
                        listener.onAdFailed(AdParam.ErrorCode.NO_AD);
                    }
                }
            }
        }, AdParam.LOAD_MILLIS);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A loaded ad is used up, then opens and closes at once. */
    public void show(Activity activity) {
        Log.i("HMS", "InterstitialAd show " + adId);
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
