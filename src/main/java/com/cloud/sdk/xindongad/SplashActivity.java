/*
 * Splash screen activity that, as soon as it is created, hands ECSplashMgr a listener for splash
 * ad events, sets GameActivity as the entry class and requests the splash ad. The ad id comes from
 * SDKControl's config under XinDongAdSdk.name. The listener callbacks only log; none of them
 * finishes this activity or starts another.
 */
package com.cloud.sdk.xindongad;

import android.os.Bundle;
import android.util.Log;

import com.cloud.sdk.controls.SDKControl;
import com.ec.union.ad.sdk.api.ECSplashActivity;
import com.ec.union.ad.sdk.api.ECSplashMgr;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ks.liu.le.GameActivity;

/**
 * Splash screen built on ECSplashActivity. It registers GameActivity's class name as the
 * splash entry class.
 */
public class SplashActivity extends ECSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w("App", "onCreate: ----心动广告闪屏初始化----");
        // Runs after super.onCreate, so the base activity has completed its own setup before the
        // splash is requested.
        showSplash();
    }

    private void showSplash() {
        Log.w("App", "showSplash:展示闪屏----> ");
        // The listener is given to createSplash before the entry class is set and before
        // showSplash runs.
        ECSplashMgr.getInstance().createSplash(new IECAdListener() {
            @Override
            public void onAdShow() {
                Log.w("APP","onAdShow: ");
            }

            @Override
            public void onAdFailed(ECAdError error) {
                // 闪屏展示失败
                Log.w("APP","ad show fail:"+error.toString());
            }

            @Override
            public void onAdReady() {
                // 闪屏广告资源加载完成
                Log.w("App", "Splash onAdReady...");
            }

            @Override
            public void onAdClick() {
                // 闪屏点击回调
                Log.w("APP","Splash onAdClick...");
            }

            @Override
            public void onAdDismissed() {
                // 闪屏消失
                Log.w("App", "Splash onAdDismissed...");
            }

            @Override
            public void onAdReward() {
                // 闪屏完成
                Log.w("App", "Splash onAdReward...");
            }


        });
        Log.w("App", "showSplash:----------------- "+ SDKControl.getAdConfig(XinDongAdSdk.name).getAdId("Splash","1"));
        ECSplashMgr spl = ECSplashMgr.getInstance();
        // The entry class name is set before showSplash, so it is already in place when the splash
        // request is made.
        spl.setSplashEntryClsNm(GameActivity.class.getName());
        // The id comes from the XinDongAdSdk.name config, type "Splash", key "1".
        spl.showSplash(SDKControl.getAdConfig(XinDongAdSdk.name).getAdId("Splash","1"));
    }
}
