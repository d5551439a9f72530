/* Stand-in for the YD ad SDK's splash ad (ad SDK, not served): see standin.StandInAd. */
package com.yd.saas.ydsdk;

import android.content.Context;

import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.base.interfaces.SpreadLoadListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.manager.YdConfig;

import standin.StandInAd;

public class YdSpread {
    private final Builder builder;

    private YdSpread(Builder builder) {
        this.builder = builder;
    }

    public void requestSpread() {
        AdViewSpreadListener listener = builder.spreadListener;
        if (!StandInAd.canLoad(YdConfig.getInstance().isInitialised(), builder.key)) {
            listener.onAdFailed(new YdError(-1));
            return;
        }
        builder.loadListener.onADLoaded(container -> StandInAd.show(container, new StandInAd.Events() {
            public void onShown() {
                listener.onAdDisplay();
            }

            public void onClicked() {
                listener.onAdClick("");
            }

            public void onEnded() {
                listener.onAdClose();
            }
        }));
    }

    public static class Builder {
        private String key;
        private SpreadLoadListener loadListener;
        private AdViewSpreadListener spreadListener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setSpreadLoadListener(SpreadLoadListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            this.spreadListener = listener;
            return this;
        }

        public YdSpread build() {
            return new YdSpread(this);
        }
    }
}
