/* Stand-in for the vendor video SDK behind the com.mobile demo code (no public artifact): an error of
 * the media player layer, with its error code. */
package com.mobile.exception;

public class MediaPlayerException extends Exception {
    private final int errorCode;

    public MediaPlayerException(String message, int errorCode) {
        super(message + " (" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
