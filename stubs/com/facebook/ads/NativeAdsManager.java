// Stand-in for the Facebook Audience Network SDK (not served here): it never has an ad,
// so every load is answered with a no-fill error.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    private Listener listener;

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reports an error at once, inside the call, where the SDK answers only after a network
     * request.
     */
    public void loadAds(NativeAd.MediaCacheFlag mediaCacheFlag) {
        if (listener != null) {
            listener.onAdError(new AdError());
        }
    }
}
