/* Stand-in for the GDT ad SDK's splash ad (ad SDK, not served): see standin.StandInAd. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import standin.StandInAd;

public class SplashAD {
    private final String adId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String adId, SplashADListener listener, int fetchDelay) {
        this.adId = adId;
        this.listener = listener;
    }

    /**
     * Never calls onADTick during the countdown, unlike the GDT SDK, which reports the time left
     * on each tick.
     */
    public void showFullScreenAd(ViewGroup container) {
        if (!StandInAd.canLoad(GDTAdSdk.isInitialised(), adId)) {
            listener.onNoAD(new AdError(4001));
            return;
        }
        listener.onADLoaded(SystemClock.elapsedRealtime() + StandInAd.COUNTDOWN_MS);
        StandInAd.show(container, new StandInAd.Events() {
            public void onShown() {
                listener.onADPresent();
                listener.onADExposure();
            }

            public void onClicked() {
                listener.onADClicked();
            }

            public void onEnded() {
                listener.onADDismissed();
            }
        });
    }
}
