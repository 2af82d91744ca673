/** Stand-in for Huawei Ads Kit's splash view (not the real SDK): a non-empty ad id shows for 3 s, then dismisses. */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    /** How long a filled splash shows before onAdDismissed. */
    public static final long SHOW_MILLIS = 3000L;

    private int audioFocusType;
    private SplashAdDisplayListener displayListener;

    public SplashView(Context context) {
        super(context);
    }

    public void setAudioFocusType(int audioFocusType) {
        this.audioFocusType = audioFocusType;
    }

    public void setAdDisplayListener(SplashAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    /**
     * A non-empty id fills: onAdLoaded, onAdShowed, then onAdDismissed SHOW_MILLIS later on the main looper;
     * else onAdFailedToLoad(NO_AD) at once.
     */
    public void load(String adId, int orientation, AdParam param, final SplashAdLoadListener listener) {
        Log.i("HMS", "SplashView load " + adId);
        if (adId == null || adId.length() == 0) {
            listener.onAdFailedToLoad(AdParam.ErrorCode.NO_AD);
            return;
        }
        // onAdLoaded runs inside load before it returns, where the real view answers after a
        // network load; orientation, param and the audio focus type go unused.
        listener.onAdLoaded();
        if (displayListener != null) {
            displayListener.onAdShowed();
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        }, SHOW_MILLIS);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
