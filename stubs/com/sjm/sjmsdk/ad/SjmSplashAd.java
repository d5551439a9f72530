/* Stand-in for the SJM ad SDK's splash ad (ad SDK, not served): see standin.StandInAd. */
package com.sjm.sjmsdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.sjm.sjmsdk.SjmSdk;

import standin.StandInAd;

public class SjmSplashAd {
    private final SjmSplashAdListener listener;
    private final String adId;

    public SjmSplashAd(Activity activity, SjmSplashAdListener listener, String adId, int timeout) {
        this.listener = listener;
        this.adId = adId;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (!StandInAd.canLoad(SjmSdk.isInitialised(), adId)) {
            listener.onSjmAdError(new SjmAdError(-1));
            return;
        }
        listener.onSjmAdLoaded();
        StandInAd.show(container, new StandInAd.Events() {
            public void onShown() {
                listener.onSjmAdShow();
            }

            public void onClicked() {
                listener.onSjmAdClicked();
            }

            public void onEnded() {
                listener.onSjmAdTickOver();
            }
        });
    }
}
