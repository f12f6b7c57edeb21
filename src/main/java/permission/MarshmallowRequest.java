/*
 * Runs a runtime permission request: start() finds which requested permissions are missing, then
 * shows a rationale for those that need one or opens the permission activity, and
 * onRequestCallback() rechecks after the activity reports back. The builder methods only store the
 * permissions and callbacks, so they must be set before start(); deniedPermissions is the state
 * shared by start(), the activity launch and the recheck.
 */
package permission;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.permission.PermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import action.PermissionCallback;
import action.RationaleCallback;
import action.RationaleListener;
import checker.PermissionChecker;
import checker.RationaleChecker;
import checker.SupportChecker;
import executor.MainThreadExecutor;
import source.ActivityContextHolder;
import source.RequestContext;

/**
 * <p> M request. </p>
 *
 */
public class MarshmallowRequest implements Request2, RationaleCallback, PermissionActivity.RequestListener {

	public static final MainThreadExecutor activityLauncher = new MainThreadExecutor();
	/**
	 * Two checkers: this one filters before asking, and rationaleChecker rechecks after the
	 * activity reports back.
	 */
	public static final PermissionChecker checker = new SupportChecker();
	public static final PermissionChecker rationaleChecker = new RationaleChecker();

	public RequestContext source; 
	public String[] permissions;
	public String[] deniedPermissions;
	public PermissionCallback<List<String>> grantedCallback;
	public PermissionCallback<List<String>> deniedCallback;
	/**
	 * The default handler asks straight away; it casts the callback to MarshmallowRequest, so it
	 * works only with this class as the callback.
	 */
	public RationaleListener<List<String>> rationaleListener = new RationaleListener<List<String>>() {
		@Override
		public void showRationale(Context context, List<String> deniedPermissions,
				RationaleCallback callback) {
			// Raw, request directly.
			((MarshmallowRequest)callback).launchPermissionActivity();
		}
	};

	public MarshmallowRequest(RequestContext source) {
		this.source = source;
	}
	
	@Override
	public Request2 permissions(String... permissions) {
		this.permissions = permissions;
		return this;
	}

	@Override
	public Request2 rationale(RationaleListener<List<String>> listener) {
		this.rationaleListener = listener;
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

		// Kept in a field because onRequestCallback() and launchPermissionActivity read this denied set later,
		// after start() returns.
		List<String> deniedList = filterDenied(checker, source, permissions);
		deniedPermissions = new String[deniedList.size()];
		deniedPermissions = deniedList.toArray(deniedPermissions);

		// Example: with permissions A and B where only A is held, deniedPermissions is {B}; if B
		// needs a rationale the listener gets [B], otherwise the activity is opened for B. With
		// nothing denied the granted callback runs at once.
		if (deniedPermissions.length > 0) {
			// Only the permissions the source says need a rationale are collected, though a later
			// launch still requests every denied permission.
			List<String> rationaleList = new ArrayList<>(1);
			for (String permission : deniedPermissions) {
				if (source.shouldShowRationale(permission)) {
					rationaleList.add(permission);
				}
			}

			if (rationaleList.size() > 0) {
				rationaleListener.showRationale(((ActivityContextHolder)source).context, rationaleList, this);
			} else {
				launchPermissionActivity();
			}
		} else {
			notifyGranted();
		}

	}

	@Override
	public void onRequestCallback() {
		// Rechecks after a 100 ms delay on the main-thread executor, and only the permissions that
		// were denied at start().
		activityLauncher.postDelayed(new Runnable() {
			@Override
			public void run() {
				List<String> deniedList = filterDenied(rationaleChecker, source, deniedPermissions);
				if (deniedList.isEmpty()) { // All permissions granted.
					notifyGranted();
				} else { // Some permissions denied.
					if(deniedCallback!=null)
						deniedCallback.onAction(deniedList);
				}
			}
		}, 100);
	}

	public void launchPermissionActivity() {
		// The source must be an ActivityContextHolder; any other RequestContext fails this cast.
		Context context = ((ActivityContextHolder)source).context;
		String[] deniedPermissions = this.deniedPermissions;
		// PermissionActivity starts with NEW_TASK, so this works even when the held context is not an Activity.
		PermissionActivity.requestPermission(context, deniedPermissions, this);
	}

	/**
	 * Returns the permissions the checker reports as not held, in input order; an empty input
	 * gives an empty list.
	 */
	public static List<String> filterDenied(PermissionChecker c, RequestContext source, String... permissions) {
		List<String> deniedList = new ArrayList<>(1);
		for (String permission : permissions) {
			if (!c.hasPermission(((ActivityContextHolder)source).context, permission)) {
				deniedList.add(permission);
			}
		}
		return deniedList;
	}

	public final void notifyGranted() {
		if(grantedCallback!=null) {
			// Passes the full requested list, not just those granted after asking; if the granted
			// callback throws, the same list goes to the denied callback.
			List<String> grantedList = Arrays.asList(permissions);
			try {
			    grantedCallback.onAction(grantedList);
			} catch (Exception e) {
			    if(deniedCallback!=null)
			        deniedCallback.onAction(grantedList);
			}
		}
	}
}
