/* Stand-in for the SSP ad SDK's ad loader (ad SDK, not served): see standin.StandInAd. */
package com.seldenix.ssp.ad.api;

import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.splash.SASplashAd;
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener;

import standin.StandInAd;

public class SAAllianceAd {
    private SASplashAd splashAd;

    public void loadSASplashAd(SAAllianceAdParams params, ViewGroup container, int timeout, SASplashAdLoadListener listener) {
        if (!StandInAd.canLoad(SAAllianceAdSdk.isInitialised(), params.posId)) {
            listener.onError(-1, "empty ad id");
            return;
        }
        splashAd = new SASplashAd();
        listener.onSplashAdLoad(splashAd);
        listener.onResourceLoad();
    }

    public void showSplash(ViewGroup container) {
        if (splashAd != null) {
            splashAd.show(container);
        }
    }
}
