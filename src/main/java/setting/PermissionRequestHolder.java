package setting;

import action.RequestBuilder;
import source.RequestContext;

/**
 * Holds the request context that later permission requests are built for.
 */
public class PermissionRequestHolder implements RequestBuilder {

    public RequestContext source;

    public PermissionRequestHolder(RequestContext source) {
        this.source = source;
    }
}
