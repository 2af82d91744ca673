/*
 * Callback receiving a pay SDK's init result code and message.
 */
package com.cloud.sdk.listeners;

/**
 * 初始化结果回调
 */
public interface IInitListener {

    void onInitResult(int code, String initInfo);
}
