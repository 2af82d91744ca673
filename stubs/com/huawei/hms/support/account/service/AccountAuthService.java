/** Stand-in for Huawei Account Kit's sign-in service (not the real SDK): gives the Intent that opens the sign-in screen. */
package com.huawei.hms.support.account.service;

import android.content.Intent;

public class AccountAuthService {
    /** Action of the implicit Intent that opens the sign-in screen. */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signin";

    /** The sign-in screen; its result goes back to the host's onActivityResult. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
