/* Stand-in for the vendor video SDK behind the com.mobile demo code (no public artifact): an error of
 * the platform (RTSP) network SDK, with its error code. */
package com.mobile.exception;

public class PNetSDKException extends Exception {
    private final int errorCode;

    public PNetSDKException(String message, int errorCode) {
        super(message + " (" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
