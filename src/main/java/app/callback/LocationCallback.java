/*
 * Reports a location request's stages: detecting, then succeed with a BDLocation, or failed.
 */
package app.callback;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    void detecting();

    void succeed(BDLocation location);

    void failed();
}
