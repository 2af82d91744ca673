/**
 * Stand-in for the EC union ad SDK's splash manager (not the real SDK): the "ad" is the host
 * activity's plain screen for 3 s, after which the entry activity is opened.
 */
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class ECSplashMgr {

    private static final String TAG = "ECAd";
    private static final long SHOW_MILLIS = 3000;
    private static final ECSplashMgr INSTANCE = new ECSplashMgr();

    private IECAdListener listener;
    private String entryClassName;
    private Activity host;

    private ECSplashMgr() {
    }

    public static ECSplashMgr getInstance() {
        return INSTANCE;
    }

    /** Called by ECSplashActivity.onCreate. */
    void setHost(Activity activity) {
        host = activity;
    }

    public void createSplash(IECAdListener listener) {
        Log.i(TAG, "SPLASH createSplash");
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String className) {
        Log.i(TAG, "SPLASH setSplashEntryClsNm " + className);
        entryClassName = className;
    }

    public void showSplash(String id) {
        Log.i(TAG, "SPLASH showSplash " + id);
        final Activity activity = host;
        final IECAdListener adListener = listener;
        if (TextUtils.isEmpty(id)) {
            adListener.onAdFailed(new ECAdError(ECAd.NO_AD, "no ad"));
            openEntry(activity);
            return;
        }
        adListener.onAdReady();
        adListener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                adListener.onAdDismissed();
                openEntry(activity);
            }
        }, SHOW_MILLIS);
    }

    private void openEntry(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, entryClassName);
        activity.startActivity(intent);
        activity.finish();
    }
}
