/*
 * Contract that a payment channel implements so the host can drive it uniformly: init with a
 * channel config and an init listener, forwarding of application and activity lifecycle events,
 * login, payment with a JSON payload, and exit. HuoXingSdk implements several of these methods
 * with empty bodies.
 */
package com.cloud.sdk.pay;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.cloud.configs.ChannelConfig;
import com.cloud.sdk.listeners.IInitListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IPayListener;

/**
 * 支付实现接口
 */
public interface IPay {

    /**
     * 初始化
     * @param app
     */
    void init(Context app, ChannelConfig info, IInitListener initListener);

    /**
     * 退出应用
     */
    void doExit();

    void doApplicationCreate(Context app);    //sdk必须实现
    void doAttachBaseContext(Context app);

    /**
     * HuoXingSdk returns true here without consulting its SDK.
     */
    boolean sdkExit();  //sdk提供的一个接口，sdk必须实现

    void login();
    void doPause();
    void doRestart();
    void doResume();
    void doDestroy();
    void doNewIntent(Intent intent);
    void doStop();
    void doStart();
    void doActivityResult(int requestCode, int resultCode, Intent data);
    void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void doLowMemory();
    void doLogin(ILoginListener loginListener);
    void doAttachedToWindow();
    void doPay(int whichPay, String payInfoJson, IPayListener payListener);
    void doConfigurationChanged(Configuration newConfig);
    void doTrimMemory(int level);
}
