/* Stand-in for the SJM ad SDK's splash listener (ad SDK, not served). */
package com.sjm.sjmsdk.ad;

public interface SjmSplashAdListener {
    void onSjmAdLoaded();

    void onSjmAdLoadTimeOut();

    void onSjmAdShow();

    void onSjmAdClicked();

    void onSjmAdTickOver();

    void onSjmAdDismissed();

    void onSjmAdError(SjmAdError error);
}
