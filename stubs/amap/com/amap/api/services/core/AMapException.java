/* Stand-in for the AMap SDK's exception class (not served), thrown by the plug-in loader in util.MiscUtils
 * when an object cannot be created. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
