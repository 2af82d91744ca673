/*
 * Loads the pay and ad SDK lists from the assets config when the application attaches its base
 * context, then forwards each host call to every loaded SDK, pays before ads, each in config
 * order. The three static maps are the only state and are shared process-wide. Until
 * doAttachBaseContext runs they are empty, so every forwarder reaches no SDK. Ad configs stay
 * reachable by name through getAdConfig.
 */
package com.cloud.sdk.controls;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cloud.configs.ChannelConfig;
import com.cloud.sdk.ad.IAd;
import com.cloud.sdk.listeners.IAdListener;
import com.cloud.sdk.listeners.IInitListener;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListener;
import com.cloud.sdk.listeners.IPayListener;
import com.cloud.sdk.listeners.IShareListener;
import com.cloud.sdk.pay.IPay;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Reads the channel config in assets, creates the pay and ad SDK classes it names, and forwards
 * every call it gets to each of them that has that hook.
 */
public class SDKControl {
    private static final String TAG = "SDKControl";
    private static final String CONFIG_FILE = "sdk_config.json";

    /**
     * Each pay entry creates a new instance, used as the key, with its config as the value;
     * iteration follows config order.
     */
    private static final Map<IPay, ChannelConfig> pays = new LinkedHashMap<>();
    /**
     * Keyed by the config name. A repeated name replaces the earlier SDK but keeps the first
     * position, since LinkedHashMap keeps the original insertion slot on a re-put.
     */
    private static final Map<String, IAd> ads = new LinkedHashMap<>();
    /**
     * Filled in the same loop step as ads, so a name resolves in both maps or in neither.
     */
    private static final Map<String, ChannelConfig> adConfigs = new LinkedHashMap<>();

    public static void doAttachBaseContext(Application app) {
        loadConfig(app);
        for (IPay pay : pays.keySet()) {
            pay.doAttachBaseContext(app);
        }
        // IAd has the hook in two forms, and each ad SDK fills one of them.
        for (IAd ad : ads.values()) {
            ad.doAttachBaseContext(app, app.getBaseContext());
            ad.doAttachBaseContext(app);
        }
    }

    public static void doApplicationCreate(Application app) {
        for (IPay pay : pays.keySet()) {
            pay.doApplicationCreate(app);
        }
        for (IAd ad : ads.values()) {
            ad.doApplicationCreate(app);
        }
    }

    public static void init(Activity activity, IInitListener initListener, IPayListener payListener,
                            IAdListener adListener, ILoginListener loginListener,
                            IShareListener shareListener, IInviteListener inviteListener) {
        for (Map.Entry<IPay, ChannelConfig> pay : pays.entrySet()) {
            // Each pay gets its own config entry; ads get only the listeners.
            pay.getKey().init(activity, pay.getValue(), initListener);
        }
        for (IAd ad : ads.values()) {
            ad.init(activity, adListener, loginListener, shareListener, inviteListener);
        }
    }

    public static ChannelConfig getAdConfig(String name) {
        // Null for a name the config did not list, or before the config is loaded.
        return adConfigs.get(name);
    }

    public static void showAd(String adType, String adPosition) {
        for (IAd ad : ads.values()) {
            ad.showAd(adType, adPosition);
        }
    }

    public static void login() {
        for (IPay pay : pays.keySet()) {
            pay.login();
        }
        for (IAd ad : ads.values()) {
            ad.login();
        }
    }

    public static void doExit() {
        for (IPay pay : pays.keySet()) {
            pay.doExit();
        }
        for (IAd ad : ads.values()) {
            ad.doExit();
        }
    }

    public static void doPause() {
        for (IPay pay : pays.keySet()) {
            pay.doPause();
        }
        for (IAd ad : ads.values()) {
            ad.doPause();
        }
    }

    public static void doResume() {
        for (IPay pay : pays.keySet()) {
            pay.doResume();
        }
        for (IAd ad : ads.values()) {
            ad.doResume();
        }
    }

    public static void doStart() {
        for (IPay pay : pays.keySet()) {
            pay.doStart();
        }
        for (IAd ad : ads.values()) {
            ad.doStart();
        }
    }

    public static void doStop() {
        for (IPay pay : pays.keySet()) {
            pay.doStop();
        }
        for (IAd ad : ads.values()) {
            ad.doStop();
        }
    }

    public static void doDestroy() {
        for (IPay pay : pays.keySet()) {
            pay.doDestroy();
        }
        for (IAd ad : ads.values()) {
            ad.doDestroy();
        }
    }

    public static void doNewIntent(Intent intent) {
        for (IPay pay : pays.keySet()) {
            pay.doNewIntent(intent);
        }
    }

    public static void doActivityResult(int requestCode, int resultCode, Intent data) {
        for (IPay pay : pays.keySet()) {
            pay.doActivityResult(requestCode, resultCode, data);
        }
        for (IAd ad : ads.values()) {
            ad.doActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the config anew and creates each SDK class it names, replacing those of an earlier
     * load.
     */
    private static void loadConfig(Context context) {
        // Cleared before reading, so if the asset cannot be opened all three maps stay empty
        // rather than holding SDKs from an earlier load.
        pays.clear();
        ads.clear();
        adConfigs.clear();
        // With the \A delimiter Scanner returns the whole stream as one token; an empty asset has
        // no token and is parsed as "{}", giving no SDKs.
        try (InputStream in = context.getAssets().open(CONFIG_FILE);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONObject config = new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
            JSONArray payList = config.optJSONArray("pay");
            // A missing "pay" array makes optJSONArray return null, which the loop condition
            // treats as zero entries.
            for (int i = 0; payList != null && i < payList.length(); i++) {
                ChannelConfig channel = new ChannelConfig(payList.getJSONObject(i));
                // The named class needs a no-argument constructor accessible from here and must
                // implement IPay; otherwise reflection or the cast throws, and the catch below
                // ends the whole load.
                pays.put((IPay) Class.forName(channel.getClassName()).getDeclaredConstructor().newInstance(), channel);
            }
            JSONArray adList = config.optJSONArray("ad");
            for (int i = 0; adList != null && i < adList.length(); i++) {
                ChannelConfig channel = new ChannelConfig(adList.getJSONObject(i));
                // The instance is created before either put, so a failing ad class leaves neither
                // map holding its name.
                ads.put(channel.getName(), (IAd) Class.forName(channel.getClassName()).getDeclaredConstructor().newInstance());
                adConfigs.put(channel.getName(), channel);
            }
        } catch (Exception e) {
            // One bad entry stops the load: entries read before it stay and later ones are
            // skipped, e.g. a missing second pay class keeps the first pay and loads no ads.
            Log.e(TAG, "load " + CONFIG_FILE + " failed", e);
        }
    }
}
