// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.exception.HuodeException: an error of the
// download/play service, with an error code.
package com.bokecc.sdk.mobile.exception;

public class HuodeException extends Exception {
    private final int intErrorCode;

    public HuodeException(int errorCode, String message) {
        super(message);
        this.intErrorCode = errorCode;
    }

    public int getIntErrorCode() {
        return intErrorCode;
    }
}
