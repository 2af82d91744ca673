/*
 * Implements IPay by forwarding the host's lifecycle callbacks to ECUnionSDK. init stores the
 * context, and every later activity-level call casts it to Activity, so init must run first and
 * must be given an Activity. doApplicationCreate and doAttachBaseContext instead cast their own
 * argument to Application, so they do not depend on init. doExit starts the SDK's quit flow and,
 * on confirmation, finishes the activity and kills the process; login starts the SDK login and
 * reads the returned user fields.
 */
package com.cloud.sdk.huoxing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.configs.ChannelConfig;
import com.cloud.sdk.listeners.IInitListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IPayListener;
import com.cloud.sdk.pay.IPay;
import com.ec.union.ecu.pub.ECUnionSDK;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.model.UserInfo;

/**
 * 火星支付
 */
public class HuoXingSdk implements IPay {

    /**
     * Set only by init; every method that forwards to ECUnionSDK with (Activity) _app depends on
     * it holding an Activity.
     */
    private Context _app = null;
    private IPayListener _payListener = null;
    private ILoginListener _loginListener;

    @Override
    public void init(Context app, ChannelConfig info, IInitListener initListener) {
        _app = app;
        // A ClassCastException is thrown here if the context given to init is not an Activity.
        ECUnionSDK.onMainActivityCreate((Activity) _app);
        Log.w("App", "init: ----火星支付初始化----");
    }

    @Override
    public void doExit() {
        ECUnionSDK.quit((Activity) _app, new IECQuitResultListener() {
            @Override
            public void onQuit() {
                Log.w("App", "onConfirmExit:----火星退出----- ");
                ((Activity) _app).finish();
                // Killing the process right after finish() ends the app at once, so no later
                // lifecycle callbacks or queued work in this process run.
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onCancel() {
                // Cancel only logs, and the activity keeps running.
                Log.w("App", "onCancelExit:-----取消退出--------");
            }
        });
    }

    @Override
    public void doApplicationCreate(Context app) {
        // This receives the Application passed by the host, not the activity stored by init; any
        // other Context type fails the cast.
        ECUnionSDK.onApplicationCreate((Application) app);
        Log.w("App", "doApplicationCreate: ----火星支付初始化1----");
    }

    @Override
    public void doAttachBaseContext(Context app) {
        // Like doApplicationCreate, this casts its own argument, so it can run before init has
        // stored _app.
        ECUnionSDK.attachBaseContext((Application) app);
        Log.w("App", "doApplicationCreate: ----火星支付初始化2----");
    }

    @Override
    public void doPause() {
        ECUnionSDK.onPause((Activity) _app);
    }

    @Override
    public void doResume() {
        ECUnionSDK.onResume((Activity) _app);
    }

    @Override
    public void doRestart() {
        ECUnionSDK.onRestart((Activity) _app);
    }

    @Override
    public void doDestroy() {
        ECUnionSDK.onDestroy((Activity) _app);
    }

    @Override
    public void doNewIntent(Intent intent) {
        ECUnionSDK.onNewIntent((Activity) _app, intent);
    }

    @Override
    public void doStart() {
        ECUnionSDK.onStart((Activity) _app);
    }

    @Override
    public void doStop() {
        ECUnionSDK.onStop((Activity) _app);
    }

    @Override
    public boolean sdkExit() {
        // Returns true whatever the SDK state is.
        return true;
    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, Intent data) {
        ECUnionSDK.onActivityResult((Activity) _app, requestCode, resultCode, data);
    }

    @Override
    public void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void doLowMemory() {

    }

    @Override
    public void doLogin(ILoginListener loginListener) {

    }

    @Override
    public void doAttachedToWindow() {

    }

    @Override
    public void doPay(int whichPay, String payInfoJson, IPayListener payListener) {

    }

    @Override
    public void login() {
        ECUnionSDK.login((Activity) _app, new IECELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The user id and name fall back to empty strings when the SDK gives null or empty
                // values; both stay local to this callback.
                if (userInfo != null) {
                    String userId = "";
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userId = userInfo.getUserId();
                    }
                    String userName = "";
                    if (!TextUtils.isEmpty(userInfo.getUserName())) {
                        userName = userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        });
    }

    @Override
    public void doConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void doTrimMemory(int level) {

    }
}
