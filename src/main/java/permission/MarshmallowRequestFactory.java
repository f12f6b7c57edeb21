/*
 * Factory that makes a MarshmallowRequest for the given source.
 */
package permission;

import source.RequestContext;

/**
 * Factory.
 *
 */
public class MarshmallowRequestFactory implements Permission.Factory {

	@Override
	public Request2 create(RequestContext source) {
		return new MarshmallowRequest(source);
	}

}
