/** Stand-in for Huawei In-App Purchases' store-screen result (not the real SDK): opens the subscription screen. */
package com.huawei.hms.iap.entity;

import android.app.Activity;
import android.content.Intent;

public class StartIapActivityResult {
    /** Action of the implicit Intent for the store's subscription screen; the request's type is its int extra "type". */
    public static final String ACTION_MANAGE_SUBSCRIPTION = "com.huawei.hms.iap.subscription.manage";

    private final int type;

    public StartIapActivityResult(int type) {
        this.type = type;
    }

    public void startActivity(Activity activity) {
        Intent intent = new Intent(ACTION_MANAGE_SUBSCRIPTION);
        intent.putExtra("type", type);
        // Throws ActivityNotFoundException when no app handles this action, unlike the real store
        // page.
        activity.startActivity(intent);
    }
}
