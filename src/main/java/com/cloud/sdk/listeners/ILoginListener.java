/*
 * Callbacks reporting login success, a coded login result, or failure.
 */
package com.cloud.sdk.listeners;

/**
 * 登录结果回调
 */
public interface ILoginListener {

    void doSucceedLogin(String msg);

    void doLogin(int code, String msg);

    void doFillLogin(String msg);
}
