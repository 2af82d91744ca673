package com.cloud.sdk.huaweisdk;

/**
 * Login outcome callback. onSuccess receives two ids and onFailure a message.
 */
public interface ILoginResultListener {

    void onSuccess(String openId, String openIdS);

    void onFailure(String msg);
}
