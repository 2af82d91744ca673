/*
 * Adapts Huawei HMS ads to the IAd interface. init stores the listener and the activity, then
 * initAd creates a reward ad, two interstitial ads and a banner view, and starts loading them. The
 * banner goes into a full-screen RelativeLayout laid over the activity's content. showAd(type,
 * position) sends "Video", "Banner" and "Interstitial" to static show methods, which rely on
 * mActivity, so init must run first. All state is in static fields, so every instance shares one
 * set of ad objects and the latest init replaces them. The interstitials reload after each close,
 * and the reward ad reloads on close or when it is not ready. The lifecycle, login, share and
 * invite methods do nothing beyond logging, and isLogin reports false.
 */
package com.cloud.sdk.huaweiad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cloud.sdk.ad.IAd;
import com.cloud.sdk.listeners.IAdListener;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IShareListener;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.ks.liu.le.Constant;

/**
 * 华为广告联盟sdk集成
 */
public class HuaweiAdSdk implements IAd {
    /**
     * Single log tag used by every log call in this class.
     */
    private static final String TAG = "AndroidMusic";
    /**
     * Host activity handed to every show method by showAd; it is set only when init receives an
     * Activity, otherwise it keeps its previous value.
     */
    private static Activity mActivity;
    /**
     * Full-screen overlay that holds the banner; showBannerAdForVisibility attaches the banner
     * here and toggles its visibility.
     */
    private static ViewGroup mContainer;
    /**
     * Attached to mContainer on the first request to show the banner, not when it is created.
     */
    private static BannerView mBannerView;
    private static ViewGroup mFeedContainer;
    private static NativeAd mNativeAd;

    /**
     * Loaded in initAd and reloaded after each close or failed show attempt; readiness is checked
     * with isLoaded before showing.
     */
    private static RewardAd rewardAd;
    /**
     * Interstitial shown by showInterstitialAd and reloaded whenever it closes.
     */
    private static InterstitialAd interstitialAd;// 插页
    /**
     * Second InterstitialAd with its own unit id, loaded at init and reloaded after each close,
     * like interstitialAd.
     */
    private static InterstitialAd fullVideoAd;// 全面页

    /**
     * Receives doComplete("Video") when a reward is granted; replaced by each init call.
     */
    private static IAdListener _iAdListener;

    //激励广告请求、开始时间
    public static long mRewardVideoTime;

    /**
     * 调用这个初始化方法，以后调用其他方法，都在这个初始化中做
     */
    @Override
    public void init(Context context, IAdListener adListener, ILoginListener loginListener, IShareListener shareListener, IInviteListener inviteListener) {
        Log.e(TAG, "hw init");
        _iAdListener = adListener;
        // A Context that is not an Activity leaves mActivity untouched.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        // Starts every ad load right away so the ads can be ready before the first showAd.
        initAd(context);
    }

    /**
     * The single-argument variant only logs; ads are shown only through showAd(adType,
     * adPosition).
     */
    @Override
    public void showAd(String adType) {
        Log.e(TAG, "showAd:" + adType);
    }

    /**
     * 其他sdk 有不同广告时需要用到的方法
     *
     * @param adType
     * @param adPosition
     */
    @Override
    public void showAd(String adType, String adPosition) {
        // adPosition is only logged, and the type alone picks the ad. Matches are exact and
        // case-sensitive, and a null, empty or unknown type shows nothing.
        Log.e(TAG, "showAd:" + adType + " --- " + adPosition);
        //激励视频
        if (!TextUtils.isEmpty(adType) && adType.equals("Video")) {
            // The ad id is passed only for logging, because rewardAd already got its unit id in
            // initAd.
            showRewardVideoAd(mActivity, Constant.rewardVideoAdId);
        }
        //横幅广告
        if (!TextUtils.isEmpty(adType) && adType.equals("Banner")) {
            // Banner hiding does not go through hideAd, which is empty; it happens only when
            // showBannerAdForVisibility is called with false.
            showBannerAdForVisibility(mActivity, true);
        }
        //插页
        if (!TextUtils.isEmpty(adType) && adType.equals("Interstitial")) {
            // "Interstitial" shows interstitialAd; fullVideoAd is not reached through showAd.
            showInterstitialAd(mActivity);
        }

    }

    @Override
    public void hideAd(String adType) {

    }

    @Override
    public void hideAd(String adType, String adPosition) {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doResume() {

    }

    @Override
    public void doPause() {
    }

    @Override
    public void doExit() {
    }

    @Override
    public void doShowInterstitia(String adid) {

    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doDestroy(String adid) {

    }

    @Override
    public void doxiaoMiVideo(boolean video) {

    }

    @Override
    public void bannerVISIBILITY() {

    }

    @Override
    public void bannerGONE() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void doAttachBaseContext(Application application, Context baseContext) {
        Log.e(TAG, "hw doAttachBaseContext");
    }

    @Override
    public void doAttachBaseContext(Context baseContext) {

    }

    @Override
    public void doApplicationCreate(Context app) {
        Log.e(TAG, "hw doApplicationCreate");
    }


    @Override
    public void login() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void share() {

    }

    @Override
    public void invitationFriend() {

    }

    @Override
    public boolean isLogin() {
        // Always false, because no login is done here.
        return false;
    }

    private boolean isLoad;

    /**
     * The context must be an Activity, since both overlays are added through addContentView casts.
     * Each call builds new ad objects and adds another pair of overlay layouts to the activity.
     */
    public void initAd(Context context) {
        // 初始化激励视频
        rewardAd = new RewardAd(context, Constant.rewardVideoAdId);
        // The load result is only logged, and showRewardVideoAd later checks readiness through
        // isLoaded.
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                Log.i(TAG, "onRewardedLoaded");
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.i(TAG, "onRewardAdFailedToLoad " + errorCode);
            }
        });
        // 初始化插屏广告
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdId(Constant.interAdId);
        // Load failures are only logged and not retried here; the next showInterstitialAd call
        // starts a new load.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed(int errorCode) {
                //请求广告失败回调。
                Log.i(TAG, "interstitialAd 获取广告失败，errorCode：" + errorCode);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                // Reloading on close keeps one interstitial queued for the next show.
                interstitialAd.loadAd(new AdParam.Builder().build());
            }
        });
        // First load; later loads come from onAdClosed or from showInterstitialAd when no ad is
        // ready.
        interstitialAd.loadAd(new AdParam.Builder().build());
        // 初始化 全屏广告
        fullVideoAd = new InterstitialAd(context);
        fullVideoAd.setAdId(Constant.fullVideoAdId);
        fullVideoAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed(int errorCode) {
                //请求广告失败回调。
                Log.i(TAG, "获取fullVideoAd广告失败，errorCode：" + errorCode);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                fullVideoAd.loadAd(new AdParam.Builder().build());
            }
        });
        fullVideoAd.loadAd(new AdParam.Builder().build());

        // 初始化横幅
        // 创建一个容纳hms广告的ViewGroup
        mContainer = new RelativeLayout(context);

        // 将增加的ViewGroup添加到contentview上面
        ((Activity) context).addContentView(mContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // 创建BannerView
        mBannerView = new BannerView(context);
        // Ad loading does not start here; the first loadAd happens when the banner is first shown.
        mBannerView.setAdId(Constant.bannerAdId);
        // 设置为0，不主动刷新，再次 loadAd 的时候才会刷新
        mBannerView.setBannerRefresh(0);
        // 广告监听
        mBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() { // 广告加载成功回调
            }

            @Override
            public void onAdFailed(int errorCode) { // 广告失败回调
                // After a failure while the container is visible and the banner is attached, no
                // reload happens until the banner is hidden and shown again.
                Log.i(TAG, "banner onAdFailed errorCode=" + errorCode);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeave() {

            }

            @Override
            public void onAdClosed() {

            }
        });

        // 设置为360 * 57 规格
        mBannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);

        // 创建一个容纳信息流广告的ViewGroup
        mFeedContainer = new RelativeLayout(context);
        // 将增加的ViewGroup添加到contentview上面
        ((Activity) context).addContentView(mFeedContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    //加载激励广告位请求广告
    public static void loadRewardVideoAd() {
        // Does nothing before initAd has created rewardAd.
        if (null != rewardAd) {
            Log.i(TAG, "加载激励视频广告---->");
            // Each call registers a new load listener whose results are only logged.
            rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
                @Override
                public void onRewardedLoaded() {
                    Log.i(TAG, "onRewardedLoaded");
                }

                @Override
                public void onRewardAdFailedToLoad(int errorCode) {
                    Log.i(TAG, "onRewardAdFailedToLoad " + errorCode);
                }
            });
        }
    }

    //展示激励视频广告
    public static void showRewardVideoAd(final Activity activity, final String spaceId) {
        // Throttle: a call less than 3000 ms after the last accepted one is dropped silently, and
        // 0 means no call yet. For example, if a call is accepted at t=10000, a call at 12500
        // (difference 2500) is ignored and one at 13001 goes through.
        long currTime = System.currentTimeMillis();
        boolean allowRequest = (0 == mRewardVideoTime || currTime - mRewardVideoTime > 3 * 1000);
        if (!allowRequest) {
            return;
        }
        // The window starts even when the ad is not ready, so the toast-and-reload path below also
        // blocks further calls for 3 s.
        mRewardVideoTime = currTime;
        if (rewardAd != null) {
            // Only an ad that has finished loading is shown; otherwise the user sees a short toast
            // and a reload starts, so a later tap can succeed.
            if (rewardAd.isLoaded()) {
                Log.i(TAG, "展示激励视频广告..." + spaceId);
                rewardAd.show(activity, new RewardAdStatusListener() {
                    @Override
                    public void onRewardAdClosed() {
                        // Loads the next ad as soon as this one closes, so a later show has one
                        // ready.
                        loadRewardVideoAd();
                    }

                    @Override
                    public void onRewardAdFailedToShow(int errorCode) {
                        Log.i(TAG, "onRewardAdFailedToShow " + errorCode);
                    }

                    @Override
                    public void onRewardAdOpened() {
                    }

                    @Override
                    public void onRewarded(Reward reward) {
                        if (_iAdListener != null) {
                            _iAdListener.doComplete("Video");
                        }
                    }
                });
            } else {
                Log.i(TAG, "reward video ad is not ready");
                Toast.makeText(activity, "广告准备中...",
                        Toast.LENGTH_SHORT).show();
                loadRewardVideoAd();
            }
        }
    }

    //展示插屏广告
    public static void showInterstitialAd(final Activity activity) {
        // Does nothing before initAd has created interstitialAd.
        if (interstitialAd != null) {
            Log.i(TAG, "展示插屏---->");
            // While a load is in progress the call returns without showing or queuing anything, so
            // the caller must call again later.
            if (interstitialAd.isLoading()) {
                Log.i(TAG, "正在加载插屏中---->");
                return;
            }
            if (interstitialAd.isLoaded()) {
                interstitialAd.show(activity);
            } else {
                // When nothing is loaded or loading, for example after a failure, this call only
                // starts a load and shows nothing; a later call shows it.
                interstitialAd.loadAd(new AdParam.Builder().build());
            }
        }
    }

    private static float mSizePercent = 80f;

    private static float mAspectRatio = 1.92f;

    private static float mYOffsetPercent = 0f;

    /**
     * View changes run on the UI thread through runOnUiThread. With true, the banner is attached
     * full-width at the bottom centre and loaded; with false, only the container is hidden and the
     * banner stays attached.
     */
    public static void showBannerAdForVisibility(final Activity activity, final boolean isVisibility) {
        Log.i(TAG, "banner setVisibility=" + isVisibility);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mContainer != null) {
                    if (isVisibility) {
                        if (mBannerView != null) {
                            // First show: the container starts visible and the banner has no
                            // parent, so it is attached and loaded.
                            if (mContainer.getVisibility() == View.VISIBLE && mBannerView.getParent() == null) {
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                mContainer.addView(mBannerView, lp);
                                mBannerView.loadAd(new AdParam.Builder().build());
                            } else {
                                // When the container is already visible and the banner already
                                // attached, nothing happens and the current banner ad stays.
                                if (mContainer.getVisibility() != View.VISIBLE) {
                                    mContainer.setVisibility(View.VISIBLE);
                                    if (mBannerView.getParent() == null) {
                                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                        mContainer.addView(mBannerView, lp);
                                        mBannerView.loadAd(new AdParam.Builder().build());
                                    } else {
                                        // Usual path after a hide: the banner is still attached,
                                        // so showing again just requests a fresh ad.
                                        mBannerView.loadAd(new AdParam.Builder().build());
                                    }
                                }
                            }
                        }
                    } else {
                        // GONE hides the banner and gives up its layout space without removing the
                        // banner view.
                        mContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
