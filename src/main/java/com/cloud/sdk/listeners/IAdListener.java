/*
 * Callbacks an ad SDK uses to report show, failure, cancel and completion for an ad type.
 */
package com.cloud.sdk.listeners;

/**
 * 广告结果回调，adChannel 为广告类型（如 "Video"、"Interstitial"）
 */
public interface IAdListener {

    void doShowSuccess(String adChannel);

    void doFail(String adChannel, String msg);

    void doCancel(String adChannel);

    void doComplete(String adChannel);
}
