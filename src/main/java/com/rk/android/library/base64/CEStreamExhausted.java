package com.rk.android.library.base64;

import java.io.IOException;

/**
 * This exception is thrown whenever an attempt is made to read data from
 * a base64 stream in which no data is currently available.
 */
public class CEStreamExhausted extends IOException {
    // only signaling an exception condition - no other associated data necessary
}
