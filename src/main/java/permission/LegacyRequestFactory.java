package permission;

import source.RequestContext;

/**
 * Factory for requests before Android M.
 *
 */
public class LegacyRequestFactory implements Permission.Factory {

	@Override
	public Request2 create(RequestContext source) {
		// Each call returns a new request bound to the given context.
		return new PermissionRequest(source);
	}

}
