/* Stand-in for the AMap location SDK's exception class under its obfuscated name (not served), named by
 * MiscUtils.newInstance: thrown when an object cannot be created. */
package com.loc;

public class k_2 extends Exception {
    public k_2(String message) {
        super(message);
    }
}
