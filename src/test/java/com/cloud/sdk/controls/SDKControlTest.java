package com.cloud.sdk.controls;

import com.cloud.configs.ChannelConfig;
import com.ks.liu.le.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SDKControlTest extends AppTestBase {

    @Test
    public void adIdsAreLookedUpBySdkNameTypeAndKey() {
        ChannelConfig xinDong = SDKControl.getAdConfig("XinDongAD");
        assertEquals("xd_splash_1", xinDong.getAdId("Splash", "1"));
        assertEquals("xd_interstitial_0", xinDong.getAdId("Interstitial", "0"));
        assertEquals("", xinDong.getAdId("Interstitial", "9"));
        assertEquals("", xinDong.getAdId("Native", "0"));
        assertEquals("", SDKControl.getAdConfig("HuaweiAD").getAdId("Video", "1"));
        assertNull(SDKControl.getAdConfig("Other"));
    }
}
