/** Stand-in for Huawei Ads Kit's banner view (not the real SDK): a filled banner is a plain coloured placeholder. */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    private String adId;
    private long refreshSeconds;
    private AdListener listener;
    private BannerAdSize adSize;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerRefresh(long seconds) {
        // Stored but never read: this banner never refreshes, unlike the real view, which reloads
        // at this interval.
        this.refreshSeconds = seconds;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setBannerAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    /** A non-empty id fills: placeholder colour and the size's height, then onAdLoaded; else onAdFailed(NO_AD). */
    public void loadAd(AdParam param) {
        Log.i("HMS", "BannerView loadAd " + adId);
        if (adId != null && adId.length() > 0) {
            setBackgroundColor(0xFFBDBDBD);
            if (adSize != null) {
                setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density + 0.5f));
            }
            if (listener != null) {
                listener.onAdLoaded();
            }
        } else if (listener != null) {
            listener.onAdFailed(AdParam.ErrorCode.NO_AD);
        }
    }
}
