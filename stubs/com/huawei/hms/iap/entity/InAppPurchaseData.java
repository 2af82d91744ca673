/** Stand-in for Huawei In-App Purchases' purchase data (not the real SDK): fields read from the purchase JSON. */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final int kind;
    private final String purchaseToken;
    private final String productName;
    private final String developerPayload;

    public InAppPurchaseData(String json) throws JSONException {
        if (json == null) {
            throw new JSONException("purchase data is null");
        }
        // Only four fields are read, where the real class has many more; absent keys give 0 or
        // empty text.
        JSONObject o = new JSONObject(json);
        kind = o.optInt("kind");
        purchaseToken = o.optString("purchaseToken");
        productName = o.optString("productName");
        developerPayload = o.optString("developerPayload");
    }

    public int getKind() {
        return kind;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getProductName() {
        return productName;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
