package com.rk.android.library.base64;

import java.io.IOException;

/**
 * This exception is thrown whenever an attempt is made to decode invalid
 * BASE64 input.
 */
public class CEFormatException extends IOException {

    /**
     * The message describes which part of the input was invalid.
     */
    public CEFormatException(String s) {
        super(s);
    }
}
