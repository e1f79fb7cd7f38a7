// Stand-in for the CC live SDK's DWLiveException: a refusal or failure of the live/replay service.
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {
    private final ErrorCode errorCode;

    public DWLiveException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public enum ErrorCode {
        INVALID_REQUEST, NETWORK_ERROR, LOGIN_FAIL
    }
}
