package app.ecological.callbacks;

import android.os.Message;

import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.service.ecological.event.DetailsActivity;
import com.rk.android.library.http.RetrofitUtil_String;

import app.callback.StringResultCallback;
import app.map.handlers.ItemPickerDialog;
import app.nav.UserSession;

public class StationSelectCallback implements ItemPickerDialog.OnItemPickedListener, StringResultCallback  {
	public final DetailsActivity activity;

	public StationSelectCallback(DetailsActivity context) {
		this.activity = context;
	}
	@Override
	public void onItemPicked(int position, String item, String value) {
		// The picked type's code is sent as the dispatch's causes, and the label shows the display text.
		activity.causesIds = value;
		activity.tvEventType.setText(item);
		// With a type chosen, the dispatch sign of the event's flow for this user (100301) sets up
		// the responsible pickers and loads them.
		activity.eventTypeChosen = true;
		new RetrofitUtil_String(activity, true).sendRequest(RequestUtil.getInstance().requestRetrofitWeiJian()
				.create(RequestService.class).getResShow(activity.flowId, UserSession.getWeiJianUserId()), this);
	}

	@Override
	public void success(String data) {
		activity.handler.sendMessage(Message.obtain(activity.handler, 100301, data.trim()));
	}

	@Override
	public void failed(String error) {
	}
}
