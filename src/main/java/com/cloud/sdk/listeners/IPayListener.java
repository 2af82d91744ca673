/*
 * Payment success, failure and cancel callbacks, each with whichPay and the order id.
 */
package com.cloud.sdk.listeners;

/**
 * 支付结果回调
 */
public interface IPayListener {

    void doSuccess(int whichPay, String orderId, Object info);

    void doFail(int whichPay, String orderId, String msg);

    void doCancel(int whichPay, String orderId);
}
