/* Stand-in for the SSP ad SDK's splash interaction listener (ad SDK, not served). */
package com.seldenix.ssp.ad.api.splash;

public interface SASplashAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();
}
