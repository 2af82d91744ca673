/** Stand-in for Huawei In-App Purchases' store-screen request (not the real SDK). */
package com.huawei.hms.iap.entity;

public class StartIapActivityReq {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
