/*
 * Tests the ad SDK's loading, showing, retry and lifecycle handling through SDKControl, checking
 * the ECAd call log, toasts and messages toward Unity.
 */
package com.cloud.sdk.xindongad;

import com.cloud.sdk.controls.SDKControl;
import com.ec.union.ad.sdk.api.ECAd;
import com.ks.liu.le.AppTestBase;
import com.ks.liu.le.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XinDongAdSdkTest extends AppTestBase {
    private ActivityController<GameActivity> game;

    @Before
    public void startGame() {
        // The game is launched before each test, so the startup video load is already logged.
        game = game();
    }

    @Test
    public void initLoadsTheVideoByItsConfigIdAndShowsTheBanner15sLater() {
        assertEquals(1, count("ECAd", "REWARDVIDEO loadAd xd_video_1"));
        // The banner waits 15 s: none shows at 14 s, and xd_banner_6 shows at 15 s.
        idle(14);
        assertEquals(0, count("ECAd", "BANNER showAd"));
        idle(1);
        assertEquals(1, count("ECAd", "BANNER showAd xd_banner_6"));
    }

    @Test
    public void aVideoNotReadyFailsAndReloadsOnlyOnce() {
        SDKControl.showAd("Video", "1");
        assertEquals("广告加载中...", ShadowToast.getTextOfLatestToast());
        // Two failed requests give two VideoError messages but only one extra load, so there are
        // two loads in total with the startup one.
        SDKControl.showAd("Video", "1");
        assertEquals(2, count("ECAd", "REWARDVIDEO loadAd"));
        assertEquals(Arrays.asList("ShowAdTool ToUnity VideoError", "ShowAdTool ToUnity VideoError"), toUnity());
    }

    @Test
    public void aVideoClosedBeforeItsRewardAfterTheRetryLoadIsLoadedAgain() {
        SDKControl.showAd("Video", "1");
        idle(1);
        // After a second of idling, the next video is closed before its reward.
        ECAd.closeBeforeReward = true;
        SDKControl.showAd("Video", "1");
        SDKControl.showAd("Video", "1");
        // Three loads in all: startup, the retry, and one after the early close; the third request
        // adds none.
        assertEquals(3, count("ECAd", "REWARDVIDEO loadAd"));
    }

    @Test
    public void theInterstitialReportsDismissalAndFailure() {
        SDKControl.showAd("Interstitial", "0");
        assertEquals(1, count("ECAd", "INTERSTITIAL showAd xd_interstitial_0"));
        assertEquals(1, count("App", "doComplete: -----广告播放成功----"));
        // Key 9 has no configured interstitial id, so the failure callback reports ECAdError.
        SDKControl.showAd("Interstitial", "9");
        assertEquals(1, count("App", "广告类型：Interstitial失败回调：ECAdError"));
    }

    @Test
    public void lifecycleGoesOnlyToCreatedAds() {
        game.pause();
        // Only the reward video was created at startup; the interstitial, never shown, gets no
        // pause.
        assertEquals(1, count("ECAd", "REWARDVIDEO onPause"));
        assertEquals(0, count("ECAd", "INTERSTITIAL onPause"));
    }

    @Test
    public void theSplashShowsItsAdThenOpensTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(1, count("ECAd", "SPLASH showSplash xd_splash_1"));
        // After 3 s the splash starts GameActivity and finishes itself.
        idle(3);
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
