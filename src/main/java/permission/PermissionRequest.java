/*
 * Legacy permission request that checks each permission with LegacyChecker and reports at once
 * from start(), with no rationale step and no permission activity. The builder methods store the
 * permissions and callbacks and return this, so they must run before start().
 */
package permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import action.PermissionCallback;
import action.RationaleListener;
import checker.LegacyChecker;
import checker.PermissionChecker;
import source.ActivityContextHolder;
import source.RequestContext;

/**
 * <p> Legacy request. </p>
 *
 */
public class PermissionRequest implements Request2 {

	public static final PermissionChecker checker = new LegacyChecker();

	public RequestContext source; 
	public String[] permissions;
	public PermissionCallback<List<String>> grantedCallback;
	public PermissionCallback<List<String>> deniedCallback;

	public PermissionRequest(RequestContext source) {
		this.source = source;
	}

	@Override
	public Request2 permissions(String... permissions) {
		this.permissions = permissions;
		return this;
	}

	@Override
	public Request2 rationale(RationaleListener<List<String>> listener) {
		// The listener is ignored; this request never shows a rationale.
		return this;
	}

	@Override
	public Request2 onGranted(PermissionCallback<List<String>> granted) {
		this.grantedCallback = granted;
		return this;
	}

	@Override
	public Request2 onDenied(PermissionCallback<List<String>> denied) {
		this.deniedCallback = denied;
		return this;
	}

	@Override
	public void start() {

		// The permissions must be set first; a null array makes the loop in filterDenied throw.
		List<String> deniedList = filterDenied(source, permissions);
		if (deniedList.isEmpty()) { // All permissions granted.
		    if(grantedCallback!=null) {
		        List<String> grantedList = Arrays.asList(permissions);
		        // If the granted callback throws, the full requested list is passed to the denied
		        // callback instead.
		        try {
		            grantedCallback.onAction(grantedList);
		        } catch (Exception e) {
		            if(deniedCallback!=null)
		                deniedCallback.onAction(grantedList);
		        }
		    }
		} else { // Some permissions denied.
		    // Only the permissions not held are passed, e.g. A and B requested with B missing
		    // gives [B]; with no denied callback nothing is reported.
		    if(deniedCallback!=null)
		        deniedCallback.onAction(deniedList);
		}
	
	}

	private List<String> filterDenied(RequestContext source, String... permissions) {
		List<String> deniedList = new ArrayList<>(1);
		for (String permission : permissions) {
			if (!checker.hasPermission(((ActivityContextHolder)source).context, permission))
				deniedList.add(permission);
		}
		return deniedList;
	}

}
