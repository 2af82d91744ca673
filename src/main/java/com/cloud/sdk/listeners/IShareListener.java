/*
 * Callbacks reporting a share's success or failure message.
 */
package com.cloud.sdk.listeners;

/**
 * 分享结果回调
 */
public interface IShareListener {

    void doSuccessShare(String msg);

    void doFillShare(String msg);
}
