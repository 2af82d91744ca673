/** Stand-in for Huawei In-App Purchases' consume result (not the real SDK). */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
    private final int returnCode;
    private final String errMsg;
    private final String consumePurchaseData;

    public ConsumeOwnedPurchaseResult(int returnCode, String errMsg, String consumePurchaseData) {
        this.returnCode = returnCode;
        this.errMsg = errMsg;
        this.consumePurchaseData = consumePurchaseData;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getConsumePurchaseData() {
        return consumePurchaseData;
    }
}
