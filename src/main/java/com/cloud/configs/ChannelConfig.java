/*
 * Wraps one JSON entry of the channel config; missing fields read as empty strings, and a missing
 * adIds becomes an empty object, so lookups never meet null.
 */
package com.cloud.configs;

import org.json.JSONObject;

/**
 * One SDK's entry of the channel config: its name, the class that implements it and, for ad
 * SDKs, its ad ids by type and key.
 */
public class ChannelConfig {
    private final String name;
    private final String className;
    private final JSONObject adIds;

    public ChannelConfig(JSONObject entry) {
        name = entry.optString("name");
        className = entry.optString("className");
        JSONObject ids = entry.optJSONObject("adIds");
        adIds = ids == null ? new JSONObject() : ids;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    /**
     * The id configured for type and key, or "" when the config has none.
     */
    public String getAdId(String type, String key) {
        // A missing type or key gives "", e.g. with no "Native" object getAdId("Native", "0") is
        // "".
        JSONObject ids = adIds.optJSONObject(type);
        return ids == null ? "" : ids.optString(key);
    }
}
