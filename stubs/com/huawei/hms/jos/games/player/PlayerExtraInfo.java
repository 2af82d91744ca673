/** Stand-in for Huawei game services' player extra info (not the real SDK): read from the sign-in extras. */
package com.huawei.hms.jos.games.player;

import android.os.Bundle;

public class PlayerExtraInfo {
    private final Bundle extras;

    public PlayerExtraInfo(Bundle extras) {
        this.extras = extras;
    }

    public boolean getIsRealName() {
        return extras.getBoolean("isRealName");
    }

    public boolean getIsAdult() {
        return extras.getBoolean("isAdult");
    }

    public String getPlayerId() {
        return extras.getString("playerId");
    }

    /** Minutes played today. */
    public int getPlayerDuration() {
        return extras.getInt("playerDuration");
    }
}
