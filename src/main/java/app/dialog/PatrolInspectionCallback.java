/*
 * Handles the result of the patrol inspection request for the fragment. On success the JSON is
 * parsed into a XunJian; on failure an empty XunJian is used instead. In both cases the result is
 * applied before loadTaskNum is called, so the task count is loaded after either outcome.
 */
package app.dialog;

import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.XunJian;
import com.rk.android.dongchangfu.ui.patrol.PatrolFragment;

import app.callback.StringResultCallback;

public class PatrolInspectionCallback implements StringResultCallback {
    public final PatrolFragment fragment;

    public PatrolInspectionCallback(PatrolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(String errorInfo) {
        PatrolFragment.applyXunJian(fragment, new XunJian());

        PatrolFragment.loadTaskNum(fragment);
    }

    @Override
    public void success(String result) {
        XunJian xunJian = CommonHelper.fromJsonClass(result, XunJian.class);

        PatrolFragment.applyXunJian(fragment, xunJian);

        PatrolFragment.loadTaskNum(fragment);
    }
}
