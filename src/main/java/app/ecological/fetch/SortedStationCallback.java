package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.AppUtils2;

import com.rk.android.dongchangfu.entity.ecological.PaiMingComparator;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Turns a JSON array of ZhanDianDetail into a ranked list and passes it to a Handler with what
 * 100081. A failure sends 100082. Non-empty results are sorted with PaiMingComparator and then
 * passed to AppUtils2.removeInvalidDetails. No request is issued from this class, and stationType
 * is only stored.
 */
public class SortedStationCallback implements StringResultCallback
{
	public Activity 	 activity;
	public boolean 	 showLoading;
	public Handler 	 handler;
	public String       stationType;

	public SortedStationCallback(Activity activity, boolean showLoading, Handler handler, String stationType)
	{
		this.activity 		= activity;
		this.showLoading 	= showLoading;
		this.handler 	 	= handler;
		this.stationType 	= stationType;
	}

	@Override
	public void failed(String errorMsgWhole)
	{
		if (null == handler) return;

		Message message = new Message();
		message.what = 100082;
		handler.handleMessage(message);
	}

	@Override
	public void success(String successMsgOrJson)
	{
		if (null == handler) return;
		ZhanDianDetail[] result_array = CommonHelper.fromJsonClass(successMsgOrJson, ZhanDianDetail[].class);
		List<ZhanDianDetail> result_list = null;

		// A null or empty parse skips sorting and filtering and sends an empty list.
		if (null == result_array || result_array.length == 0)
		{
			result_list = new ArrayList<>();
		}
		else
		{
			result_list = new ArrayList<ZhanDianDetail>(Arrays.asList(result_array));

			// Sorting runs before the removal call, and both work on the ArrayList copy rather
			// than on the fixed-size list from Arrays.asList. The handler receives the list after
			// both steps.
			Collections.sort(result_list, new PaiMingComparator());

			AppUtils2.removeInvalidDetails(result_list);
		}

		Message message = new Message();
		message.what = 100081;
		message.obj = result_list;
		handler.handleMessage(message);
	}
}
