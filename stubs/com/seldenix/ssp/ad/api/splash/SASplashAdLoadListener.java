/* Stand-in for the SSP ad SDK's splash load listener (ad SDK, not served). */
package com.seldenix.ssp.ad.api.splash;

public interface SASplashAdLoadListener {
    void onError(int code, String message);

    void onSplashAdLoad(SASplashAd ad);

    void onResourceLoad();

    void onTimeOut();
}
