/*
 * Drives the ad SDK through a started game activity and reads back the HMS call log, toasts and
 * view tree. Each test covers one format: startup preloads, reward video throttling, banner show
 * and hide, and interstitial show after loading.
 */
package com.cloud.sdk.huaweiad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cloud.sdk.controls.SDKControl;
import com.huawei.hms.ads.banner.BannerView;
import com.ks.liu.le.AppTestBase;
import com.ks.liu.le.Constant;
import com.ks.liu.le.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HuaweiAdSdkTest extends AppTestBase {
    private GameActivity game;

    @Before
    public void startGame() {
        // Every test starts from a launched game, so the startup preloads are already in the log.
        game = game().get();
    }

    @Test
    public void initPreloadsTheAdsAndAddsTheContainers() {
        assertEquals(1, count("HMS", "RewardAd loadAd " + Constant.rewardVideoAdId));
        assertEquals(1, count("HMS", "InterstitialAd loadAd " + Constant.interAdId));
        assertEquals(1, count("HMS", "InterstitialAd loadAd " + Constant.fullVideoAdId));
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(1) instanceof RelativeLayout);
        assertTrue(content.getChildAt(2) instanceof RelativeLayout);
    }

    @Test
    public void theVideoIsThrottledFor3sAndReloadsWhenNotReady() {
        HuaweiAdSdk.showRewardVideoAd(game, Constant.rewardVideoAdId);
        // Shown before the preload completes, the call gives a toast and a second load request.
        assertEquals("广告准备中...", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count("HMS", "RewardAd loadAd"));
        idle(1);
        // Called again within 3 s, so there is no new toast and no show.
        HuaweiAdSdk.showRewardVideoAd(game, Constant.rewardVideoAdId);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, count("HMS", "RewardAd show"));
        // Moves the last-show time back 3001 ms, just past the 3000 ms window, so the next call
        // plays the video and reports to Unity once.
        HuaweiAdSdk.mRewardVideoTime -= 3001;
        HuaweiAdSdk.showRewardVideoAd(game, Constant.rewardVideoAdId);
        assertEquals(1, toUnity().size());
    }

    @Test
    public void theBannerShowsAtTheBottomHidesAndReloadsOnTheNextShow() {
        SDKControl.showAd("Banner", "6");
        BannerView banner = find(game.findViewById(android.R.id.content));
        View container = (View) banner.getParent();
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // A second show while the banner is displayed does not load again.
        SDKControl.showAd("Banner", "6");
        assertEquals(1, count("HMS", "BannerView loadAd " + Constant.bannerAdId));
        HuaweiAdSdk.showBannerAdForVisibility(game, false);
        assertEquals(View.GONE, container.getVisibility());
        // After hiding, a show makes the container visible and loads a fresh banner.
        SDKControl.showAd("Banner", "6");
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(2, count("HMS", "BannerView loadAd"));
    }

    @Test
    public void theInterstitialShowsOnceLoadedAndThenReloads() {
        SDKControl.showAd("Interstitial", "0");
        assertEquals(0, count("HMS", "InterstitialAd show"));
        // One second of idling lets the preload finish; the show then reloads for the next
        // request.
        idle(1);
        SDKControl.showAd("Interstitial", "0");
        assertEquals(1, count("HMS", "InterstitialAd show " + Constant.interAdId));
        assertEquals(2, count("HMS", "InterstitialAd loadAd " + Constant.interAdId));
    }

    /**
     * Depth-first search for the first BannerView in the tree, or null if there is none.
     */
    private static BannerView find(View view) {
        if (view instanceof BannerView) {
            return (BannerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BannerView banner = find(((ViewGroup) view).getChildAt(i));
                if (banner != null) {
                    return banner;
                }
            }
        }
        return null;
    }
}
