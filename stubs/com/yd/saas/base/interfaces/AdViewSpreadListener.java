/* Stand-in for the YD ad SDK's splash listener (ad SDK, not served). */
package com.yd.saas.base.interfaces;

import com.yd.saas.config.exception.YdError;

public interface AdViewSpreadListener {
    void onAdDisplay();

    void onAdFailed(YdError error);

    void onAdClose();

    void onAdClick(String url);
}
