/*
 * Implements IAd with ECAd objects for reward video, interstitial, banner, full-screen video and
 * in-feed ads, each created on first use and kept in its own field. init preloads the reward video
 * and schedules the banner 15 seconds later. showAd goes through xdAD, which shows interstitials
 * and plays the video only when it is ready, reporting results to the IAdListener. Every ad id is
 * read with SDKControl.getAdConfig(name).getAdId(type, key). Each lifecycle method forwards to the
 * ads already created, and doDestroy also cancels the pending banner post.
 */
package com.cloud.sdk.xindongad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cloud.sdk.ad.IAd;
import com.cloud.sdk.controls.SDKControl;
import com.cloud.sdk.listeners.IAdListener;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IShareListener;
import com.ec.union.ad.sdk.api.ECAd;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class XinDongAdSdk implements IAd {

    /**
     * Config key passed to SDKControl.getAdConfig for every ad id here; SplashActivity reads it
     * too.
     */
    public static final String name = "XinDongAD";
    private Context _app = null;
    private IAdListener _iAdListener = null;
    /**
     * Created only by showInfeed.
     */
    private ECAd hbInfeedAd;

    //注意，以下是心动广告的全插类型
    private ECAd hbInsertAd;
    //注意，以下是心动广告的banner类型
    private ECAd hbBannerAd;
    //注意，以下是心动广告的激励视频类型
    private ECAd hbVideoAd;
    /**
     * Created by showTOVideo as a REWARDVIDEO ad and loaded with the "Interstitial" config id
     * under key "0".
     */
    private ECAd hbFullVideoAd;
    private FrameLayout.LayoutParams _params;

    private ViewGroup contentView;
    private FrameLayout params;
    /**
     * Records the last type given to xdAD for Banner, Interstitial, Video and inffeed; a Splash
     * request leaves it unchanged.
     */
    private String typeAd = "11111";
    /**
     * Set true by the video's onAdReward and false when the video fails or is not ready in xdAD.
     */
    private boolean isVideo = false;
    private boolean isInfeed = true;
    /**
     * True allows one reload from xdAD. It is cleared after that reload and set again by the
     * video's onAdReady or onAdFailed.
     */
    private boolean isVideoLoad = true;
    private boolean bannerIsLoad = false;
    /**
     * Kept so that doDestroy can cancel the delayed banner post from init.
     */
    private Handler bannerHandler;

    @Override
    public void init(Context app, IAdListener iAdListener, ILoginListener loginListener, IShareListener shareListener, IInviteListener inviteListener) {
        // Must be an Activity: every ECAd is built with (Activity) _app, and xdAD calls
        // runOnUiThread on it.
        _app = app;
        _iAdListener = iAdListener;
        Log.w("App", "init: ----心动广告初始化----");
        // Creates hbVideoAd, which the Video case in xdAD calls isReady on directly, so init must
        // run before any video request.
        showVideo();
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one, such as the main thread.
        bannerHandler = new Handler();
        bannerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs 15000 ms after init unless doDestroy removes it first; it looks up type
                // "Banner" with key "6".
                showBanner("Banner","6");
            }
        },15000);

    }

    @Override
    public void doAttachBaseContext(Application application, Context context) {

    }

    @Override
    public void doAttachBaseContext(Context app) {
        Log.w("App", "XinDongAD: ----doAttachBaseContext----");

    }

    @Override
    public void doApplicationCreate(Context app) {
        Log.w("App", "XinDongAD: ----doApplicationCreate----");
    }

    @Override
    public void login() {

    }

    @Override
    public void invitationFriend() {

    }

    @Override
    public void share() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void showAd(String type, String id) {

        // Of the two showAd overloads, only this one does anything; it passes the type and key
        // unchanged to xdAD.
        xdAD(type,id);
    }

    @Override
    public void hideAd(String type, String id) {

    }

    @Override
    public void showAd(String type) {

    }

    @Override
    public void hideAd(String type) {

    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void doPause() {
        // Ads never created are skipped.
        if (hbInsertAd != null) {
            hbInsertAd.onPause();
        }
        if (hbBannerAd != null) {
            hbBannerAd.onPause();
        }
        if (hbVideoAd != null) {
            hbVideoAd.onPause();
        }
        if (hbFullVideoAd != null) {
            hbFullVideoAd.onPause();
        }
        if (hbInfeedAd != null) {
            hbInfeedAd.onPause();
        }
    }

    @Override
    public void doResume() {
        if (hbInsertAd != null) {
            hbInsertAd.onResume();
        }
        if (hbBannerAd != null) {
            hbBannerAd.onResume();
        }
        if (hbVideoAd != null) {
            hbVideoAd.onResume();
        }
        if (hbFullVideoAd != null) {
            hbFullVideoAd.onResume();
        }
        if (hbInfeedAd != null) {
            hbInfeedAd.onResume();
        }
    }

    @Override
    public void doStart() {

    }

    @Override
    public void doDestroy() {
        if (hbInsertAd != null) {
            hbInsertAd.onDestroy();
        }
        if (hbBannerAd != null) {
            hbBannerAd.onDestroy();
        }
        if (hbVideoAd != null) {
            hbVideoAd.onDestroy();
        }
        if (hbFullVideoAd != null) {
            hbFullVideoAd.onDestroy();
        }
        if (hbInfeedAd != null) {
            hbInfeedAd.onDestroy();
        }
        if (bannerHandler != null) {
            // A null token removes every pending callback and message on this handler, which drops
            // the banner post if it has not run yet.
            bannerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void doStop() {
        if (hbInsertAd != null) {
            hbInsertAd.onStop();
        }
        if (hbBannerAd != null) {
            hbBannerAd.onStop();
        }
        if (hbVideoAd != null) {
            hbVideoAd.onStop();
        }
        if (hbFullVideoAd != null) {
            hbFullVideoAd.onStop();
        }
        if (hbInfeedAd != null) {
            hbInfeedAd.onStop();
        }
    }

    @Override
    public void doShowInterstitia(String id) {

    }

    @Override
    public void doExit() {

    }

    @Override
    public void bannerVISIBILITY() {

    }

    @Override
    public void bannerGONE() {

    }

    @Override
    public void doxiaoMiVideo(boolean video) {

    }

    @Override
    public void doDestroy(String adType) {

    }

    private void xdAD(String adType,String adId) {
        // Matching is case-sensitive. Only "Interstitial" and "Video" show anything; "Banner" and
        // "inffeed" only record the type, "Splash" does nothing, and any unmatched string falls
        // through with no effect.
        switch (adType) {
            case "Splash":
                break;
            case "Banner":
                typeAd = adType;
                break;
            case "Interstitial":
                typeAd = adType;
                Log.w("App", "Interstitial----------- " + SDKControl.getAdConfig(name).getAdId(adType, adId));
                showInsert(adType, adId);
                break;
            case "Video":
                // The video always uses key "1", whatever adId the caller passed.
                Log.w("App", "video----------- " + SDKControl.getAdConfig(name).getAdId("Video", "1"));
                typeAd = adType;
                // When the video is not ready, the host gets doFail first. Then at most one reload
                // starts, until onAdReady or onAdFailed re-arms isVideoLoad, and a toast appears.
                // Example: two quick requests while loading — the first calls loadAd and clears
                // isVideoLoad; the second only reports failure and shows the toast.
                if (!hbVideoAd.isReady()) {
                    _iAdListener.doFail("Video", "----视频播放失败----");
                    Log.w("App", "-----视频播放失败------");
                    if (isVideoLoad && hbVideoAd != null) {
                        hbVideoAd.loadAd(SDKControl.getAdConfig(name).getAdId("Video", "1"));
                        Log.w("App", "-----视频广告重新加载------");
                        isVideoLoad = false;
                    }
                    isVideo = false;
                    ((Activity) _app).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(_app, "广告加载中...", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Returning here skips showAd; the doFail sent above is the caller's only
                    // signal.
                    return;
                }
                // After this show, onAdReward in showVideo loads the next video and reports
                // doComplete.
                hbVideoAd.showAd(SDKControl.getAdConfig(name).getAdId("Video", "1"));
                Log.w("App", "-----视频播放成功------");
                break;
            case "inffeed":
                typeAd = adType;
                break;
        }
    }

    private void showBanner(String type,String id) {
        Log.w("ContentValues", "showBanner: 展示横幅广告---->"+type );
        // 1. Create & show banner ad...
        if (hbBannerAd == null) {
            hbBannerAd = new ECAd((Activity) _app, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "ad show");
                }

                @Override
                public void onAdFailed(ECAdError err) {
                    Log.w("App", "ad show fail:" + err.toString());
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "ad ready");
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "ad click");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "ad dismiss");
                }

                @Override
                public void onAdReward() {
                    Log.w("App", "ad dismiss");
                }
            }, ECAdType.BANNER);
        }

        Log.w("App", "展示banner广告---->" + SDKControl.getAdConfig(name).getAdId(type, id));
        // The id comes from the caller's type and key; for example, the call from init looks up
        // type "Banner" with key "6".
        hbBannerAd.showAd(SDKControl.getAdConfig(name).getAdId(type, id));

    }

    private void showInsert(String type, String id) {
        // 1. Create & show insert ad...
        if (hbInsertAd == null) {
            // Interstitial results reach the host: onAdFailed sends doFail and onAdDismissed sends
            // doComplete, both with the type "Interstitial".
            hbInsertAd = new ECAd((Activity) _app, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "----onAdShow---- 插屏");
                }

                @Override
                public void onAdFailed(ECAdError err) {
                    Log.w("App", "----onAdFailed---- 插屏" + err.toString());
                    _iAdListener.doFail("Interstitial", err.toString());
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "----onAdReady---- 插屏");
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "----onAdClick---- 插屏");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "----onAdDismissed---- 插屏");
                    _iAdListener.doComplete("Interstitial");
                }

                @Override
                public void onAdReward() {
                    Log.w("App", "----onAdReward--- 插屏");
                }
            }, ECAdType.INTERSTITIAL);
        }
        Log.w("App", "展示插屏广告----->" + SDKControl.getAdConfig(name).getAdId(type, id));
        hbInsertAd.showAd(SDKControl.getAdConfig(name).getAdId(type, id));
    }

    /**
     * Creates the reward video once and starts a load; init calls it. The listener keeps the flags
     * xdAD reads in step: onAdReady and onAdFailed re-arm isVideoLoad, onAdFailed clears isVideo,
     * and onAdReward sets isVideo.
     */
    private void showVideo() {

        // 1. Create & load reward video ad...
        if (hbVideoAd == null) {
            hbVideoAd = new ECAd((Activity) _app, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "---------------onAdShow--------------------视频: ");


                }

                @Override
                public void onAdFailed(ECAdError err) {
                    Log.w("App", "onAdFailed: " + err.toString());
                    _iAdListener.doFail("Video", "视频播放失败");
                    isVideo = false;
                    isVideoLoad = true;
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "-----------------onAdReady-------------------视频");
                    isVideoLoad = true;
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "-----------------onAdClick-------------------- 视频");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "------------------onAdDismissed----------------------视频");
                }

                @Override
                public void onAdReward() {
                    Log.w("App", "------------------onAdReward----------------------视频");
                    isVideo = true;
                    if (hbVideoAd != null) {
                        // The next load is requested before doComplete, so the following video
                        // starts loading before the host handles the reward.
                        hbVideoAd.loadAd(SDKControl.getAdConfig(name).getAdId("Video", "1"));
                    }
                    _iAdListener.doComplete("Video");
                }
            }, ECAdType.REWARDVIDEO);
        }
        Log.w("App", "加载视频广告----->" + SDKControl.getAdConfig(name).getAdId("Video", "1"));
        hbVideoAd.loadAd(SDKControl.getAdConfig(name).getAdId("Video", "1"));
    }

    /**
     * Follows the same create-once-then-load pattern for the full-screen ad, but nothing is
     * reported to the listener; on dismissal it reloads with the same "Interstitial" key "0" id.
     */
    private void showTOVideo() {

        // 1. Create & load full-screen video ad...
        if (hbFullVideoAd == null) {
            hbFullVideoAd = new ECAd((Activity) _app, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "---------------onAdShow--------------------全屏视频: ");
                }

                @Override
                public void onAdFailed(ECAdError err) {
                    Log.w("App", "onAdFailed: " + err.toString());
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "-----------------onAdReady-------------------全屏视频");
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "-----------------onAdClick-------------------- 全屏视频");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "------------------onAdDismissed----------------------全屏视频");
                    if (hbFullVideoAd != null) {
                        hbFullVideoAd.loadAd(SDKControl.getAdConfig(name).getAdId("Interstitial", "0"));
                    }
                }

                @Override
                public void onAdReward() {
                    Log.w("App", "------------------onAdReward----------------------全屏视频");
                }
            }, ECAdType.REWARDVIDEO);
        }
        Log.w("App", "加载全屏视频广告----->" + SDKControl.getAdConfig(name).getAdId("Interstitial", "0"));
        hbFullVideoAd.loadAd(SDKControl.getAdConfig(name).getAdId("Interstitial", "0"));
    }

    private void showInfeed(String type, String id) {
        Log.w("ContentValues", "showInfeed: --------->  调用贴片广告");
        // Create & show inffeed ad only once
        if (hbInfeedAd == null){
            hbInfeedAd = new ECAd((Activity) _app, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.w("App", "onAdShow: ------>贴片广告");
                }

                @Override
                public void onAdFailed(ECAdError err) {
                    Log.w("App", "onAdFailed: ------>贴片广告"+err.toString());
                }

                @Override
                public void onAdReady() {
                    Log.w("App", "onAdReady: ------>贴片广告");
                }

                @Override
                public void onAdClick() {
                    Log.w("App", "onAdClick: ------>贴片广告");
                }

                @Override
                public void onAdDismissed() {
                    Log.w("App", "onAdDismissed: ------>贴片广告");
                }

                @Override
                public void onAdReward() {

                }
            },ECAdType.INFEED);
            hbInfeedAd.showAd(SDKControl.getAdConfig(name).getAdId(type, id));
        }


    }

}
