package com.cloud.sdk.huaweisdk;

/**
 * Login outcome callback. onSuccess receives the player's id and name, onFailure the status code.
 */
public interface ILoginResultListener {

    void onSuccess(String openId, String playerName);

    void onFailure(String code);
}
