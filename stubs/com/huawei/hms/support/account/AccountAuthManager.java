/**
 * Stand-in for Huawei Account Kit's sign-in entry point (not the real SDK): reads the sign-in answer from the
 * result Intent's extras. Extras: int "statusCode" (0 = signed in; anything else fails with that code);
 * String "openId", "playerId", "unionId", "displayName", "accessToken", "authorizationCode", "idToken";
 * int "accountFlag", "level", "playerDuration" (minutes played today); boolean "isRealName", "isAdult".
 */
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {
    /** The account of the last successful sign-in, null before; the players client reads it. */
    public static AuthAccount signedInAccount;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        // A missing statusCode, or an Intent without extras, counts here as a successful sign-in
        // with an empty account; the real service reads its own sign-in result.
        int statusCode = extras.getInt("statusCode", 0);
        if (statusCode != 0) {
            return Task.forException(new ApiException(statusCode));
        }
        AuthAccount account = new AuthAccount(extras);
        signedInAccount = account;
        return Task.forResult(account);
    }
}
