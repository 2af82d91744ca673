/**
 * Stand-in for the EC union ad SDK's ad object (not the real SDK): there is no ad service, so a
 * load succeeds for any non-empty id after LOAD_MILLIS, as a network load would, and shows call
 * the listener straight away.
 */
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class ECAd {

    /** Error code for an empty id or a reward video that is not loaded (also used by ECSplashMgr). */
    static final int NO_AD = 3;

    private static final String TAG = "ECAd";
    private static final long LOAD_MILLIS = 1000;

    /** Set by a test: the user closes the next reward video before it earns its reward. */
    public static boolean closeBeforeReward;

    private final IECAdListener listener;
    private final ECAdType type;
    private boolean ready;

    public ECAd(Activity activity, IECAdListener listener, ECAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String id) {
        Log.i(TAG, type + " loadAd " + id);
        if (TextUtils.isEmpty(id)) {
            listener.onAdFailed(new ECAdError(NO_AD, "no ad"));
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdReady();
            }
        }, LOAD_MILLIS);
    }

    public void showAd(String id) {
        Log.i(TAG, type + " showAd " + id);
        if (TextUtils.isEmpty(id)) {
            listener.onAdFailed(new ECAdError(NO_AD, "no ad"));
            return;
        }
        switch (type) {
            case REWARDVIDEO:
                if (!ready) {
                    listener.onAdFailed(new ECAdError(NO_AD, "no ad loaded"));
                    return;
                }
                ready = false;
                listener.onAdShow();
                if (!closeBeforeReward) {
                    listener.onAdReward();
                }
                closeBeforeReward = false;
                listener.onAdDismissed();
                break;
            case INTERSTITIAL:
                listener.onAdShow();
                listener.onAdDismissed();
                break;
            default:
                listener.onAdShow();
                break;
        }
    }

    public boolean isReady() {
        Log.i(TAG, type + " isReady " + ready);
        return ready;
    }

    public void onPause() {
        Log.i(TAG, type + " onPause");
    }

    public void onResume() {
        Log.i(TAG, type + " onResume");
    }

    public void onStop() {
        Log.i(TAG, type + " onStop");
    }

    public void onDestroy() {
        Log.i(TAG, type + " onDestroy");
        ready = false;
    }
}
