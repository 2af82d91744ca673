/*
 * Callbacks reporting a friend invitation's success or failure message.
 */
package com.cloud.sdk.listeners;

/**
 * 邀请结果回调
 */
public interface IInviteListener {

    void doSucceedInvite(String msg);

    void doFillInvite(String msg);
}
