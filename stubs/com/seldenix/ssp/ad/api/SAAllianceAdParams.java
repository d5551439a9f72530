/* Stand-in for the SSP ad SDK's request parameters (ad SDK, not served). */
package com.seldenix.ssp.ad.api;

public class SAAllianceAdParams {
    String posId;

    public void setPosId(String posId) {
        this.posId = posId;
    }
}
