/** Stand-in for Huawei Account Kit's sign-in parameters (not the real SDK). */
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    /** The parameters a game signs in with. */
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams(false);

    private final boolean idToken;

    AccountAuthParams(boolean idToken) {
        this.idToken = idToken;
    }

    boolean isIdToken() {
        return idToken;
    }
}
