/* Stand-in for the SJM ad SDK's error (ad SDK, not served). */
package com.sjm.sjmsdk.ad;

public class SjmAdError {
    private final int errorCode;

    public SjmAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
