/* Stand-in for an RPC client library (org.appserver.android.api.rpc; no public artifact): a call to a
 * service ("web://ServiceName") with named string attributes. */
package org.appserver.android.api.rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    final String url;
    final Map<String, String> attributes = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }
}
