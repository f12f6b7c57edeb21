/* Stand-in for the vendor video SDK behind the com.mobile demo code (no public artifact): picks the
 * network engine for a stream address. The only engine present is the RTSP one (PNetSDKEngine), so it
 * serves every address; a missing address gives null. */
package com.mobile.netSDK;

import android.net.Uri;

public class NetSDKEngineFactory {
    public static NetSDKEngine createNetSDKEngine(Uri uri) {
        if (uri == null) return null;
        return new PNetSDKEngine();
    }
}
