/* Stand-in for the vendor video SDK behind the com.mobile demo code (no public artifact): an error of
 * the PlayM4 decoder, with its error code. */
package com.mobile.exception;

public class PlayerException extends Exception {
    private final int errorCode;

    public PlayerException(String message, int errorCode) {
        super(message + " (" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
