/*
 * Checks config lookups through SDKControl and that one video request reaches every loaded ad SDK.
 */
package com.cloud.sdk.controls;

import com.cloud.configs.ChannelConfig;
import com.ks.liu.le.AppTestBase;
import com.ks.liu.le.Constant;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SDKControlTest extends AppTestBase {

    @Test
    public void adIdsAreLookedUpBySdkNameTypeAndKey() {
        ChannelConfig xinDong = SDKControl.getAdConfig("XinDongAD");
        assertEquals("xd_splash_1", xinDong.getAdId("Splash", "1"));
        assertEquals("xd_interstitial_0", xinDong.getAdId("Interstitial", "0"));
        // Key "9" and type "Native" are absent, HuaweiAD has no Video id, and Other is not
        // configured, so the first three lookups give "" and the last gives null.
        assertEquals("", xinDong.getAdId("Interstitial", "9"));
        assertEquals("", xinDong.getAdId("Native", "0"));
        assertEquals("", SDKControl.getAdConfig("HuaweiAD").getAdId("Video", "1"));
        assertNull(SDKControl.getAdConfig("Other"));
    }

    @Test
    public void aVideoRequestPlaysEachLoadedRewardAdAndReachesUnity() {
        game();
        idle(1);
        SDKControl.showAd("Video", "1");
        assertEquals(1, count("HMS", "RewardAd show " + Constant.rewardVideoAdId));
        assertEquals(1, count("ECAd", "REWARDVIDEO showAd xd_video_1"));
        // Two loads come from one at startup and one after the shown video; each SDK also sends
        // its own VideoClose.
        assertEquals(2, count("ECAd", "REWARDVIDEO loadAd xd_video_1"));
        assertEquals(Arrays.asList("ShowAdTool ToUnity VideoClose", "ShowAdTool ToUnity VideoClose"), toUnity());
    }
}
