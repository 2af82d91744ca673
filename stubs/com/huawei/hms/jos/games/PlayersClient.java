/** Stand-in for Huawei game services' players client (not the real SDK): answers from the signed-in account. */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

import org.json.JSONObject;

public class PlayersClient {
    /** Status code of the failure when no account is signed in. */
    public static final int NOT_SIGNED_IN = 7018;

    public Task<Player> getCurrentPlayer() {
        AuthAccount account = AccountAuthManager.signedInAccount;
        if (account == null) {
            return Task.forException(new ApiException(NOT_SIGNED_IN));
        }
        return Task.forResult(new Player(account.getExtras()));
    }

    /** Succeeds with the JSON text {"transactionId": eventId}. */
    public Task<String> submitPlayerEvent(String playerId, String eventId, String type) {
        // Never fails, ignores playerId and type, and echoes the event id as transaction id; the
        // real client reports the event to the server.
        return Task.forResult("{\"transactionId\":" + JSONObject.quote(eventId) + "}");
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(String sessionId) {
        AuthAccount account = AccountAuthManager.signedInAccount;
        if (account == null) {
            return Task.forException(new ApiException(NOT_SIGNED_IN));
        }
        return Task.forResult(new PlayerExtraInfo(account.getExtras()));
    }
}
