/*
 * RetrofitUtil_Data typed for MyEventDetails. It passes the context and loading flag to the
 * superclass, and the activity argument is not kept.
 */
package app.commandcenter;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.MyEventDetails;
import com.rk.android.dongchangfu.ui.service.command_center.CommandCenterDetailsActivity;
import com.rk.android.library.http.RetrofitUtil_Data;

public class EventDetailsRequest extends RetrofitUtil_Data<MyEventDetails> {
    public EventDetailsRequest(CommandCenterDetailsActivity activity, Activity context, boolean showLoading) {
        super(context, showLoading);
    }
}
