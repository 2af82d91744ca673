/*
 * Hosts the Unity player as the main game screen and forwards lifecycle, input and memory events
 * to it, to SDKControl and to the shared GameApp.mPayAgent. Five seconds after creation, a
 * self-rescheduling runnable starts account login once the screen is resumed. Login shows a shared
 * spinner, and a failure shows a quit-or-retry dialog that cannot be cancelled. Back needs two
 * presses within two seconds to end the process. Strings arriving through onJniCall are queued to
 * a main-looper Handler and passed on to Logger.
 */
package com.ks.liu.le;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cloud.sdk.controls.SDKControl;
import com.cloud.sdk.huaweisdk.ILoginResultListener;
import com.cloud.sdk.huaweisdk.LogTool;
import com.cloud.sdk.listeners.IAdListener;
import com.cloud.sdk.listeners.IInitListener;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IPayListener;
import com.cloud.sdk.listeners.IShareListener;
import com.ks.fkqq.utils.lh.DisplayUtils;
import com.ks.fkqq.utils.lh.HwNotchUtils;
import com.ks.fkqq.utils.lh.RomUtils;
import com.ks.fkqq.utils.lh.XiaomiNotchUtils;
import com.recy.ecsic.ECNoticeUtil;
import com.unity3d.player.UnityPlayer;

public class GameActivity extends Activity implements JniBridge {
    /**
     * Static reference set in onCreate to the newest instance and not cleared in onDestroy.
     */
    private static Activity mActivity;
    /**
     * Login failure code that picks the real-name verification prompt instead of the plain login
     * prompt.
     */
    private static final String HUAWEI_ERROR_7021 = "7021";
    private static final String HUAWEI_ERROR_7400 = "7400";

    /**
     * Overwritten by each onActivityResult with that call's resultCode.
     */
    private static int currErrorCode;
    private static final String CONTENT_LOGIN = "请登录华为账号,才能继续游戏！";
    private static final String CONTENT_CERT = "请实名认证,才能继续游戏！";
    /**
     * Message "what" that onJniCall sends and the handler below routes to callJava.
     */
    static final int HANDLER_MSG_CALLJAVA = 1000;

    /**
     * Bound to the main looper, so callJava runs on the UI thread whatever thread calls onJniCall.
     * Other "what" values return false and get default handling. The login runnable is also
     * scheduled here.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLER_MSG_CALLJAVA) {
                callJava((String) msg.obj);
                return true;
            }
            return false;
        }
    });
    /**
     * Starts true, is set false in onPause and true in onResume, and is polled by the login
     * runnable.
     */
    private boolean isFocusing = true;
    /**
     * Static, so it is shared by every instance; showProgress creates it lazily and onDestroy
     * dismisses and nulls it.
     */
    public static ProgressDialog waitDialog;

    protected UnityPlayer mUnityPlayer;
    private boolean isLoggedIn;
    /**
     * Time of the last back press that showed the toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long lastTime;


    // 等到页面获得焦点后再发起登录
     private Runnable runnable = new Runnable() {
         @Override
         public void run() {
             // If the screen is resumed, this drops any pending copy of itself and logs in.
             // Otherwise it checks again in 3 s; a screen paused at 5 s is rechecked at 8 s, 11 s
             // and so on until resumed.
             if (isFocusing) {
                 handler.removeCallbacks(this);
                 login();
             } else {
                 handler.postDelayed(this, 3000);
             }
         }
     };

    @Override
    protected void onCreate(Bundle bundle) {
        // A window feature must be requested before any content is set, so this comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // The Unity view becomes the whole content and takes focus, so key and touch events reach
        // it.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        mActivity = this;
        // Lets the window use the notch or cutout area before the SDKs start.
        fullOk(this);
        // The listener arguments are instance-field initializers further down, so they are already
        // built when onCreate runs.
        SDKControl.init(this, iInitListener, iPayListener, iAdListener, iLoginListener, iShareListener, iInviteListener);

        GameApp.mPayAgent.onMainActivityCreate(GameActivity.this);
        // Login is deferred 5 s and then waits on isFocusing inside the runnable.
        handler.postDelayed(runnable,5000);
        ECNoticeUtil.showMenu(this, true, true, false, false, Constant.ecNoticeTitle, Constant.bbNoticeSubTitle,
                Constant.ecNoticeContent, "好的", "");
        ECNoticeUtil.showAgeTips(this, 9, "适龄提示说明",
                "1.本游戏适用于年满8周岁及以上的用户，建议未成年人在家长监护下使用本游戏产品。<br />\n" +
                        "2.本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理:" +
                        "未成年人仅可在周五、周六、周日和法定节假日每日20时至21时使用,其他时间不以任何形式向未成年人提供游戏服务。<br />\n" +
                        "3.本游戏以相关趣味故事为题材，通过游戏,玩家能感受到玄幻色彩的美术风格和剧情体验,游戏里有益智玩法，需要玩家通过数值分析策略," +
                        "来提升自己的能力,完成挑战,有助于培养玩家的逻辑思维,数值分析能力!\n" +
                        "</p>", "关闭");

    }

    /**
     * Shows the spinner and asks the pay agent to log in. Both outcomes dismiss the spinner. On
     * failure the dialog's retry calls this method again, so the loop lasts until login succeeds
     * or the user exits.
     */
    private void login() {
        showProgress(this);
        GameApp.mPayAgent.login(this, new ILoginResultListener() {
            @Override
            public void onSuccess(String userid, String playerName) {
                // The user id is only logged when non-empty; success dismisses the spinner either
                // way.
                if (!TextUtils.isEmpty(userid)) {
                    LogTool.d("userid" + userid + "&&" + playerName);
                }
                dismissProgress();
            }

            @Override
            public void onFailure(String code) {
                LogTool.d("login onFailure errMsg=" + code);
                dismissProgress();
                // The constant is the receiver, so a null code does not throw and gets the general
                // login prompt like every code other than 7021.
                if (HUAWEI_ERROR_7021.equals(code)) {
                    showDialogTips(CONTENT_CERT);
                } else {
                    showDialogTips(CONTENT_LOGIN);
                }
            }
        });
    }

    private void showDialogTips(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(str);
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //退出游戏
                finish();
                // finish alone would leave the process running; exit(0) ends it at once.
                System.exit(0);
            }
        });

        builder.setNegativeButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retry shows the spinner again through login.
                login();
            }
        });
        builder.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only back ACTION_DOWN is handled here. Example: with lastTime 0, a press at 10000 ms
        // shows the toast and stores 10000. A press at 11500 ms (gap 1500) exits, while one at
        // 12500 ms shows the toast again and stores 12500.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastTime = currentTimeMillis;

            } else {
                finish();
                System.exit(0);
            }

            // Consumes the down event, so the system back handling never runs.
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    protected void onDestroy() {
        // Unity is shut down first, then the SDK and pay agent. The pending login runnable is
        // removed so it cannot fire for a destroyed screen.
        mUnityPlayer.quit();
        super.onDestroy();
        SDKControl.doDestroy();
        GameApp.mPayAgent.onDestroy(GameActivity.this);
        handler.removeCallbacks(runnable);
        // The spinner belongs to this screen's window, so a later screen builds its own.
        dismissProgress();
        waitDialog = null;
    }

    // onNewIntent
    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent calls return it rather than the launch intent.
        super.setIntent(intent);
        SDKControl.doNewIntent(intent);
    }

    // onGenericMotionEvent
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    // onKeyDown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key, touch and generic motion events all go to Unity, and its return value decides
        // whether they count as handled.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is recorded before both SDK layers see the result.
        currErrorCode = resultCode;
        SDKControl.doActivityResult(requestCode, resultCode, data);
        GameApp.mPayAgent.onActivityResult(GameActivity.this, requestCode, resultCode, data);
    }

    // onKeyUp
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    // onLowMemory
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        SDKControl.doPause();
        // Cleared here so a pending login runnable keeps rescheduling while the screen is not in
        // front.
        isFocusing = false;
        GameApp.mPayAgent.onPause(GameActivity.this);
    }

    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        SDKControl.doResume();
        isFocusing = true;
        GameApp.mPayAgent.onResume(GameActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.start();
        SDKControl.doStart();
        GameApp.mPayAgent.onStart(GameActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUnityPlayer.stop();
        SDKControl.doStop();
        GameApp.mPayAgent.onStop(GameActivity.this);
    }

    // onTouchEvent
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return mUnityPlayer.injectEvent(event);
    }

    // onTrimMemory
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level reaches Unity; other trim levels go just to the
        // superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    // onWindowFocusChanged
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public native void r(Object msg);




    // 广告
    IAdListener iAdListener = new IAdListener() {

        @Override
        public void doShowSuccess(String adChannel) {

        }

        @Override
        public void doFail(String adChannel, String msg) {
            // Only the "Video" channel tells Unity (object ShowAdTool, method ToUnity) about the
            // failure; other channels are only logged.
            switch (adChannel) {
                case "Video":
                    UnityPlayer.UnitySendMessage("ShowAdTool", "ToUnity", "VideoError");
                    break;
            }
            Log.w("App", "doFail: -----广告播放失败----广告类型：" + adChannel + "失败回调：" + msg);

        }

        @Override
        public void doCancel(String adChannel) {

        }

        @Override
        public void doComplete(String adChannel) {
            // A finished video sends "VideoClose" to the same Unity receiver; other channels are
            // only logged.
            switch (adChannel) {
                case "Video":
                    UnityPlayer.UnitySendMessage("ShowAdTool", "ToUnity", "VideoClose");
                    break;
            }
            Log.w("App", "doComplete: -----广告播放成功----");

        }
    };
    // 初始化
    IInitListener iInitListener = new IInitListener() {

        // The remaining listeners have empty bodies, so those SDK results are ignored.
        @Override
        public void onInitResult(int code, String initInfo) {

        }
    };
    // 邀请
    IInviteListener iInviteListener = new IInviteListener() {

        @Override
        public void doSucceedInvite(String msg) {

        }

        @Override
        public void doFillInvite(String msg) {

        }
    };
    // 登入
    ILoginListener iLoginListener = new ILoginListener() {

        @Override
        public void doSucceedLogin(String msg) {

        }

        @Override
        public void doLogin(int code, String msg) {

        }

        @Override
        public void doFillLogin(String msg) {

        }
    };
    // 支付
    IPayListener iPayListener = new IPayListener() {

        @Override
        public void doSuccess(int whichPay, String orderId, Object info) {

        }

        @Override
        public void doFail(int whichPay, String orderId, String msg) {

        }

        @Override
        public void doCancel(int whichPay, String orderId) {

        }
    };
    // 分享
    IShareListener iShareListener = new IShareListener() {

        @Override
        public void doSuccessShare(String msg) {

        }

        @Override
        public void doFillShare(String msg) {

        }

    };

    /**
     * 回调
     *
     * @param s
     */
    @Override
    public void onJniCall(String s) {
        // Wraps the string in a message so callJava runs on the main looper, in the order the
        // calls arrive.
        Message message = new Message();
        message.what = HANDLER_MSG_CALLJAVA;
        message.obj = s;
        handler.sendMessage(message);
    }

    private void callJava(String msg) {
        Logger.log(msg);
    }


    //展示加载框
    private static void showProgress(Context context) {
        // The dialog is static and built with the first context passed in; onDestroy drops it
        // with that screen. Later calls reuse it and show it only if it is hidden.
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(context);
            waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            waitDialog.setTitle(null);
            waitDialog.setIcon(null);
            waitDialog.setMessage("请稍等,正在处理...");
            waitDialog.setCancelable(false);
            waitDialog.setCanceledOnTouchOutside(false);
            waitDialog.setIndeterminate(false);
        }

        // Reuses a visible dialog, so a retry while it is showing does not stack a second one.
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    //消失加载框
    private static void dismissProgress() {
        // Calling this before showProgress ever ran does nothing.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }


    /**
     * 设置刘海屏/挖孔屏下的全屏显示
     */
    private static void fullOk(Activity activity) {
        // API 28 and later use the platform short-edges cutout mode. Older versions use vendor
        // helpers only on Huawei or Xiaomi devices that report a notch. Every branch then turns on
        // full-screen mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        } else if (RomUtils.isHuawei() && HwNotchUtils.hasNotch(activity)) {
            HwNotchUtils.setFullScreenWindowLayoutInDisplayCutout(activity.getWindow());
        } else if (RomUtils.isXiaomi() && XiaomiNotchUtils.hasNotch(activity)) {
            XiaomiNotchUtils.setFullScreenWindowLayoutInDisplayCutout(activity.getWindow());
        }
        DisplayUtils.openFullScreenModel(activity);
    }

}
