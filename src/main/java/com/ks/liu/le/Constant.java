/*
 * Holds the ad slot ids and the privacy and game notice texts as string constants.
 */
package com.ks.liu.le;

/**
 * 广告位 id 与公告文案
 */
public class Constant {

    // 华为广告位 id
    public static final String splashAdId = "hw_splash_ad";
    /**
     * The ad tests build their expected log lines from these constants, e.g. "RewardAd loadAd " +
     * rewardVideoAdId.
     */
    public static final String rewardVideoAdId = "hw_reward_video_ad";
    public static final String interAdId = "hw_interstitial_ad";
    public static final String fullVideoAdId = "hw_full_video_ad";
    public static final String bannerAdId = "hw_banner_ad";

    // 隐私政策提示
    public static final String bbNoticeTitle = "用户协议与隐私政策";
    public static final String bbNoticeSubTitle = "温馨提示";
    /**
     * Each line ends with both an HTML <br /> tag and a newline; the tags break the lines when the
     * text is rendered as HTML.
     */
    public static final String bbNoticeContent = "欢迎来到本游戏！我们非常重视您的个人信息和隐私保护。<br />\n" +
            "1.为了向您提供游戏登录、支付和广告服务，我们会在您同意后收集必要的设备信息和账号信息。<br />\n" +
            "2.未经您的同意，我们不会向第三方提供您的个人信息，您可以随时查询、更正或删除您的信息。<br />\n" +
            "3.请您在使用前仔细阅读《用户协议》和《隐私政策》，点击“同意”即表示您已阅读并同意上述条款。";

    // 游戏公告
    public static final String ecNoticeTitle = "游戏公告";
    public static final String ecNoticeContent = "亲爱的玩家：<br />\n" +
            "1.抵制不良游戏，拒绝盗版游戏。注意自我保护，谨防受骗上当。<br />\n" +
            "2.适度游戏益脑，沉迷游戏伤身。合理安排时间，享受健康生活。<br />\n" +
            "3.游戏中如遇到问题，请通过游戏内客服反馈，我们会尽快为您处理。";
}
