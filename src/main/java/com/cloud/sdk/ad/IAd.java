/*
 * Declares the hooks each ad SDK implements. SDKControl creates the implementations by reflection
 * from the config and forwards lifecycle, activity-result, login and ad-show calls to every one,
 * in config order.
 */
package com.cloud.sdk.ad;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.cloud.sdk.listeners.IAdListener;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IShareListener;

/**
 * 广告实现接口
 */
public interface IAd {

    /**
     * SDKControl.init passes the game Activity as the context, with the listeners that report ad,
     * login, share and invite outcomes.
     */
    void init(Context context, IAdListener adListener, ILoginListener loginListener, IShareListener shareListener, IInviteListener inviteListener);

    void doAttachBaseContext(Application application, Context baseContext);

    void doAttachBaseContext(Context baseContext);

    void doApplicationCreate(Context app);

    void showAd(String adType);

    /**
     * SDKControl forwards only this two-argument form and sends the same type and position to
     * every ad SDK, so each one also receives types it may not serve.
     */
    void showAd(String adType, String adPosition);

    void hideAd(String adType);

    void hideAd(String adType, String adPosition);

    void doShowInterstitia(String adId);

    void doStart();
    void doStop();
    void doResume();
    void doPause();
    void doExit();
    void doDestroy();
    void doDestroy(String adId);
    void doActivityResult(int requestCode, int resultCode, Intent data);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void doxiaoMiVideo(boolean video);
    void bannerVISIBILITY();
    void bannerGONE();
    void login();
    void loginOut();
    void share();
    void invitationFriend();
    boolean isLogin();
}
