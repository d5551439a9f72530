/* Stand-in for the BeiZi ad SDK's listener (ad SDK, not served). */
package com.beizi.fusion;

public interface AdListener {
    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdClicked();

    void onAdLoaded();

    void onAdTick(long millisUntilFinished);
}
