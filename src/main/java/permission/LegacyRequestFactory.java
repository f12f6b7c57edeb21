package permission;

import source.RequestContext;

/**
 * Factory for requests before Android M.
 *
 */
public class LegacyRequestFactory implements Permission.Factory {

	@Override
	public PermissionRequest create(RequestContext source) {
		// Each call returns a new request bound to the given context.
		return new LegacyRequest(source);
	}

}
