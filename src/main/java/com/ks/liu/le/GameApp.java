/*
 * Sets up the process before any screen runs. attachBaseContext installs multidex and hands the
 * context to SDKControl and the shared PayAgent, and onCreate runs their application-create hooks.
 * onCreate also registers lifecycle callbacks that show a consent notice when GameSplashActivity
 * is created. mPayAgent is the instance that GameActivity drives from its own lifecycle methods.
 */
package com.ks.liu.le;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.cloud.sdk.controls.SDKControl;
import com.cloud.sdk.huaweisdk.PayAgent;
import com.recy.sloit.BBNoticeUtil;

public class GameApp extends MultiDexApplication {

    /**
     * Built once when the class loads; GameActivity reaches it statically for login and lifecycle
     * forwarding.
     */
    public static PayAgent mPayAgent = new PayAgent();
    public static Application mApplication;
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can load before
        // onCreate and the SDK hooks run.
        MultiDex.install(this);
        // Stored before the SDK hooks are called.
        mApplication = this;
        SDKControl.doAttachBaseContext(this);
        mPayAgent.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SDKControl.doApplicationCreate(this);
        mPayAgent.onApplicationCreate(this);
        // The other callbacks have empty bodies.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // The notice dialog is shown only when the start activity, GameSplashActivity, is
                // created; other activities get nothing.
                if (activity instanceof GameSplashActivity) {
                    BBNoticeUtil.showDialog(activity, Constant.bbNoticeTitle, Constant.bbNoticeSubTitle,
                            Constant.bbNoticeContent, false, true, "同意", true,
                            "不同意并退出", false);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    private native void a(Application application);

    private native void d(Context context);
}
