/*
 * Entry point for permission requests: a static factory chosen once by SDK level creates a fresh
 * request for the held source on each permissions() call.
 */
package permission;

import android.os.Build;

import action.RequestBuilder;
import setting.PermissionRequestHolder;
import source.RequestContext;

/**
 * <p> Request permission. </p>
 *
 */
public class Permission {

	public static interface Factory {
		Request2 create(RequestContext source);
	}

	public static Factory factory;

	static {
		// Android M and later get the runtime request, older versions the legacy one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			factory = new MarshmallowRequestFactory();
		} else {
			factory = new LegacyRequestFactory();
		}
	}

	public RequestContext source;

	public Permission(RequestContext source) {
		this.source = source;
	}

	/**
	 * Applying permissions.
	 *
	 * @param permissions Permission array.
	 * @return convenience.
	 */
	public Request2 permissions(String... permissions) {
		return factory.create(source).permissions(permissions);
	}
	
	/**
	 * Returns a PermissionRequestHolder over the same source instead of a factory-made request.
	 */
	public RequestBuilder requestBuilder() {
		return new PermissionRequestHolder(this.source);
	}
	
}
