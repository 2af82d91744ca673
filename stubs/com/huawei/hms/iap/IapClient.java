/**
 * Stand-in for Huawei In-App Purchases' client (not the real SDK): a payment's answer is the result Intent's
 * extras: int "returnCode" (default 60000, cancelled: unpaid), String "errMsg", String "inAppPurchaseData".
 */
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.entity.StartIapActivityReq;
import com.huawei.hms.iap.entity.StartIapActivityResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class IapClient {
    /** Return code of a cancelled payment, the answer when the Intent carries none. */
    public static final int RETURN_CODE_CANCELLED = 60000;

    /** Purchase token to the purchase data last parsed for it. */
    private static final Map<String, String> PURCHASES = new HashMap<String, String>();

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent intent) {
        int returnCode = intent.getIntExtra("returnCode", RETURN_CODE_CANCELLED);
        String errMsg = intent.getStringExtra("errMsg");
        String data = intent.getStringExtra("inAppPurchaseData");
        if (data != null) {
            try {
                String token = new JSONObject(data).optString("purchaseToken");
                if (token.length() > 0) {
                    PURCHASES.put(token, data);
                }
            } catch (JSONException e) {
                // not purchase JSON: nothing to remember
            }
        }
        return new PurchaseResultInfo(returnCode, errMsg, data);
    }

    /** Succeeds with return code 0 and the purchase data last parsed for the token (or null). */
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        // The real client asks the store's server to consume the token; this one never fails, and
        // a token never parsed in this process still gets code 0 with null data.
        String data = PURCHASES.get(req.getPurchaseToken());
        return Task.forResult(new ConsumeOwnedPurchaseResult(0, "success", data));
    }

    public Task<StartIapActivityResult> startIapActivity(StartIapActivityReq req) {
        return Task.forResult(new StartIapActivityResult(req.getType()));
    }
}
