/* Stand-in for the SSP ad SDK's init parameters (ad SDK, not served). */
package com.seldenix.ssp.ad.api;

public class SAAllianceAdInitParams {
    final boolean debug;

    private SAAllianceAdInitParams(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SAAllianceAdInitParams build() {
            return new SAAllianceAdInitParams(debug);
        }
    }
}
