/*
 * Launch screen: it shows a static splash image and, 2 s later, either loads a Huawei splash ad
 * or, in multi-window mode, moves toward GameActivity. hasJumped makes sure GameActivity starts
 * only once. canJump makes gotoNext wait for the foreground, so a call while paused only arms it
 * and the next onResume completes the move. Once the ad load starts, a 5 s timeout also calls
 * gotoNext. A failed ad load jumps directly, and the back key is swallowed.
 */
package com.ks.liu.le;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.torsavio.fkdqq.R;

public class GameSplashActivity extends Activity {

    private static final String TAG = "GameSplashActivity";

    // 动态权限申请时的请求码
    private static final int REQUEST_PERMISSIONS_CODE = 1002543;

    /**
     * Set before the first startActivity, so later failure, timeout or dismissal calls do nothing.
     */
    private boolean hasJumped; // 是否已经跳转到主页面
    /**
     * False after onPause, true after onResume or after a gotoNext call that could not yet jump.
     */
    private boolean canJump;
    private static final int MSG_AD_TIMEOUT = 1001321;
    /**
     * Built on the creating thread's looper. It ignores the message contents, since the only
     * message sent is the ad timeout.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.i(TAG, "超时消息回调结束开屏，用于保护开屏异常");
            gotoNext();
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the app is relaunched onto an existing task, this copy closes so a second game screen
        // is not stacked.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // 初始化华为广告SDK
        HwAds.init(getApplicationContext());
        RelativeLayout layout = new RelativeLayout(this);
        layout.setBackgroundColor(Color.rgb(242,242,242));
        setContentView(layout);
        ImageView bottomImage = new ImageView(this);
        bottomImage.setImageResource(R.drawable.unity_static_splash);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.addView(bottomImage, layoutParams);

        // 延迟2秒加载广告
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Multi-window mode is checked when the delay ends, not at creation.
                if (isMultiWin(GameSplashActivity.this)) {
                    Log.i(TAG, "多窗口模式影响开屏效果，不支持开屏广告");
                    gotoNext();
                } else {
                    showAd();
                }
            }
        }, 2000);
    }

    public void showAd() {
        // 获取当前应用的横竖屏状态（默认竖屏等于1，横屏等于2）
        int ori = 1;
        int orientation = getResources().getConfiguration().orientation;
        // SplashView.load takes 0 for landscape and 1 for portrait. An undefined orientation stays
        // at 1.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 0-横屏
            ori = 0;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 1-竖屏
            ori = 1;
        }
        //step 1.获取开屏页
        SplashView splashView = new SplashView(this);
        //step 2.设置开屏页属性，并添加到ContentView中
        addContentView(splashView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        splashView.setAudioFocusType(1);
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                // 广告曝光
            }

            @Override
            public void onAdClick() {
                //广告点击
            }
        });
        // step 3.触发LoadAd请求进行广告填充显示，下面是广告的加载结果监听回调方法
        AdParam adParam = new AdParam.Builder().build();
        splashView.load(Constant.splashAdId, ori, adParam, new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                // 广告加载成功
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // 广告加载失败
                Log.i(TAG, "onAdFailedToLoad = " + errorCode);
                // 跳转到主Activity
                jump2MainCls();
            }

            @Override
            public void onAdDismissed() {
                // 显示开屏完成，或者用户点击跳过按钮
                //开屏完成，进入下一个页面
                Log.i(TAG, "splashView onAdDismissed");
                gotoNext();
            }
        });
        // Clearing first leaves a single pending timeout even if showAd runs twice, such as after
        // the permission result.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 5000);
    }

    private void jump2MainCls() {
        if (!hasJumped) {
            hasJumped = true;
            // 跳转到unity界面
            Intent intent = new Intent(this, GameActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Example: after a dismissal while paused, canJump was false, so it becomes true here; the
     * next onResume sees true and jumps.
     */
    private void gotoNext() {
        if (canJump) {
            jump2MainCls();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            gotoNext();
        }
        // Set after the check, so the first resume only enables jumping without jumping.
        canJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks the jump while another screen is in front.
        canJump = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(TAG, "从其他页面回来,马上进入应用");
        // After onPause cleared canJump, this arms it, so the following onResume completes the
        // jump.
        gotoNext();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the result for this screen's own request code starts the ad load.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            showAd();
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming back ACTION_DOWN stops the user from leaving the splash screen; other keys
        // dispatch normally.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isMultiWin(this)) {
            Log.i(TAG, "onConfigurationChanged多窗口模式影响开屏效果，不支持开屏广告");
            gotoNext();
        }
    }

    /**
     * 判断是否处于多窗口模式
     */
    private boolean isMultiWin(Activity activity) {
        // isInMultiWindowMode exists only from API 24; the && check skips the call on older
        // devices, which always return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
            return true;
        }
        return false;
    }
}
