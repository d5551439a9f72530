/* Stand-in for the BeiZi ad SDK's splash ad (ad SDK, not served): see standin.StandInAd. */
package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.StandInAd;

public class SplashAd {
    private final String adId;
    private final AdListener listener;
    private boolean loaded;

    public SplashAd(Context context, View skipView, String adId, AdListener listener, long timeout) {
        this.adId = adId;
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        if (!StandInAd.canLoad(BeiZis.isInitialised(), adId)) {
            listener.onAdFailedToLoad(-1);
            return;
        }
        loaded = true;
        listener.onAdLoaded();
    }

    public void show(ViewGroup container) {
        if (!loaded) {
            return;
        }
        StandInAd.show(container, new StandInAd.Events() {
            public void onShown() {
                listener.onAdShown();
            }

            public void onClicked() {
                listener.onAdClicked();
            }

            public void onEnded() {
                listener.onAdClosed();
            }
        });
    }

    public void reportNotShow() {
        loaded = false;
    }
}
