/* Stand-in for the YD ad SDK's error (ad SDK, not served). */
package com.yd.saas.config.exception;

public class YdError {
    private final int code;

    public YdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
