/* Stand-in for an RPC client library (no public artifact): the answer of a call, as named string
 * attributes. */
package org.appserver.android.api.rpc;

import java.util.HashMap;
import java.util.Map;

public class Response {
    final Map<String, String> attributes = new HashMap<>();

    public String getAttribute(String name) {
        return attributes.get(name);
    }
}
