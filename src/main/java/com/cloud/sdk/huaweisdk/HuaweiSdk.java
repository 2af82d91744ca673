/*
 * Implements IPay with no behaviour: every method except sdkExit has an empty body, and sdkExit
 * returns false.
 */
package com.cloud.sdk.huaweisdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.cloud.configs.ChannelConfig;
import com.cloud.sdk.listeners.IInitListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IPayListener;
import com.cloud.sdk.pay.IPay;

public class HuaweiSdk implements IPay {
    /**
     * The channel config is ignored, and iInitListener is never called.
     */
    @Override
    public void init(Context context, ChannelConfig channelConfig, IInitListener iInitListener) {
    }

    @Override
    public void login() {

    }

    /**
     * The login listener is neither stored nor called, so no login result is ever delivered.
     */
    @Override
    public void doLogin(ILoginListener iLoginListener) {

    }

    /**
     * No payment is started, and iPayListener receives no callback for mpayOrderId.
     */
    @Override
    public void doPay(int type, String mpayOrderId, IPayListener iPayListener) {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doRestart() {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doPause() {

    }

    @Override
    public void doResume() {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doNewIntent(Intent intent) {

    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void doAttachedToWindow() {

    }

    @Override
    public void doConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void doLowMemory() {

    }

    @Override
    public void doTrimMemory(int level) {

    }

    @Override
    public void doAttachBaseContext(Context baseContext) {

    }

    @Override
    public void doApplicationCreate(Context app) {

    }

    @Override
    public boolean sdkExit() {
        // Always false, because no exit handling is done here.
        return false;
    }

    @Override
    public void doExit() {

    }
}
