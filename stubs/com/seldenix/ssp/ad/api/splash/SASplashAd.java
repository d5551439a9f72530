/* Stand-in for the SSP ad SDK's splash ad (ad SDK, not served): see standin.StandInAd. */
package com.seldenix.ssp.ad.api.splash;

import android.view.ViewGroup;

import standin.StandInAd;

public class SASplashAd {
    private SASplashAdInteractionListener listener;

    /** The stand-in serves no paid ads, so the price is always 0. */
    public int getECPM() {
        return 0;
    }

    public void setSplashAdInteractionListener(SASplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        StandInAd.show(container, new StandInAd.Events() {
            public void onShown() {
                listener.onAdShow();
            }

            public void onClicked() {
                listener.onAdClick();
            }

            public void onEnded() {
                listener.onAdTimeOver();
            }
        });
    }
}
