/* Stand-in for the YD ad SDK's splash load listener (ad SDK, not served). */
package com.yd.saas.base.interfaces;

import android.view.ViewGroup;

public interface SpreadLoadListener {
    void onADLoaded(SpreadAd spreadAd);

    interface SpreadAd {
        void show(ViewGroup container);
    }
}
