/** Stand-in for Huawei game services' player (not the real SDK): read from the sign-in extras. */
package com.huawei.hms.jos.games.player;

import android.os.Bundle;

public class Player {
    private final Bundle extras;

    public Player(Bundle extras) {
        this.extras = extras;
    }

    public String getPlayerId() {
        return extras.getString("playerId");
    }

    public String getOpenId() {
        return extras.getString("openId");
    }

    public String getUnionId() {
        return extras.getString("unionId");
    }

    public String getAccessToken() {
        return extras.getString("accessToken");
    }

    public String getDisplayName() {
        return extras.getString("displayName");
    }

    public int getLevel() {
        return extras.getInt("level");
    }
}
