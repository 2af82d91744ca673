/** Stand-in for Huawei Account Kit's signed-in account (not the real SDK): a copy of the sign-in result's extras. */
package com.huawei.hms.support.account.result;

import android.os.Bundle;

public class AuthAccount {
    private final Bundle extras;

    public AuthAccount(Bundle extras) {
        this.extras = new Bundle(extras);
    }

    /** The sign-in result's extras (see AccountAuthManager for the keys). */
    public Bundle getExtras() {
        return extras;
    }

    public String getAuthorizationCode() {
        return extras.getString("authorizationCode");
    }

    public String getIdToken() {
        return extras.getString("idToken");
    }

    public int getAccountFlag() {
        return extras.getInt("accountFlag");
    }
}
