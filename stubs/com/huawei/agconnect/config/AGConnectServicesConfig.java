/** Stand-in for AppGallery Connect's services config (not the real SDK): reads and keeps the JSON the app overlays. */
package com.huawei.agconnect.config;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AGConnectServicesConfig {
    private static final String TAG = "HMS";
    private final Context context;
    /** The JSON last read by overlayWith, or null. */
    private JSONObject config;

    private AGConnectServicesConfig(Context context) {
        this.context = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    /** Opens the stream through lazy.get and parses it; a null stream or bad JSON is logged and ignored. */
    public void overlayWith(LazyInputStream lazy) {
        InputStream in = lazy.get(context);
        if (in == null) {
            Log.w(TAG, "AGConnectServicesConfig overlayWith: no stream");
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            config = new JSONObject(out.toString("UTF-8"));
            Log.i(TAG, "AGConnectServicesConfig overlayWith: " + config.length() + " keys");
        } catch (IOException e) {
            Log.w(TAG, "AGConnectServicesConfig overlayWith: read failed", e);
        } catch (JSONException e) {
            Log.w(TAG, "AGConnectServicesConfig overlayWith: bad JSON", e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Log.w(TAG, "AGConnectServicesConfig overlayWith: close failed", e);
            }
        }
    }
}
