/*
 * Stores order records as JSON text in a private SharedPreferences file named by storeName, keyed
 * by a string the caller chooses: saveOrder writes, removeOrder deletes, and getOrderValueForKey
 * reads and parses. Each method catches and prints any exception, so callers never see a failure.
 */
package com.cloud.sdk.huaweisdk;

import android.content.Context;

import org.json.JSONObject;

public class UtilHuawei {
    public static String storeName = "HuaweiOrderList";
    private static final String GET_HUAWEI_PUBLIC_KEY = "huawei_public_key";

    public static void saveOrder(Context c, String key, String json){
        try {
            // commit() writes synchronously before returning; its boolean result is ignored, so a
            // failed write only shows up later as a missing key.
            c.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit().putString(key,json).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeOrder(Context c, String key){
        try {
            c.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit().remove(key).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static JSONObject getOrderValueForKey(Context c, String key) {

        try {
            String json = c.getSharedPreferences(storeName, Context.MODE_PRIVATE).getString(key,null);
            if(json!=null){
                return new JSONObject(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both a missing key and stored text that fails to parse end here, so callers get an empty
        // JSONObject, never null, and must check for the fields they expect.
        return new JSONObject();
    }
}
