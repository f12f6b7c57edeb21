/*
 * Shows the parameters and their values for the station that the launching Intent passes as a
 * ZhanDianDetail under "entity_key". initData checks the Intent, sets up an empty adapter and
 * shows a loading title. When offline it sends message 100082 to the QiTaHandler; otherwise it
 * sends a qiTa request whose callback holds that handler and the station code. showParams rebuilds
 * the adapter, the parameter strip and, through showValues, the value strip for the entry at
 * selectedIndex. The handler is created in initUI, handed to the callback and to each ParamView,
 * and cleared in onDestroy.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ParamInfoValueView;
import com.rk.android.dongchangfu.ui.view.ParamView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.QiTaParamListCallback;
import app.ecological.events.QiTaHandler;

import java.util.ArrayList;
import java.util.List;

import adapter2.ParamInfoAdapter;

import app.nav.AppUtils2;

import app.nav.UserSession;

import app.util4.ToastUtils2;

public class QiTaActivity extends BaseActivity implements View.OnClickListener
{
	public TextView titleText;
	public ProgressBar progressBar;

	public ParamInfoAdapter adapter;
	public GridView gridView;
	public LinearLayout paramLayout;

	public HorizontalScrollView scrollView;
	public LinearLayout valueLayout;

	/**
	 * Shared with the request callback and with each ParamView. It is set in initUI and nulled in
	 * onDestroy.
	 */
	public Handler handler;
	public ZhanDianDetail detail;

	public List<ParamInfo> paramList;
	/**
	 * Index into paramList of the parameter whose values are shown. showParams resets it to 0 on
	 * every rebuild.
	 */
	public int selectedIndex;

	@Override
	public int setLayout()
	{
		return(R.layout.qi_ta);
	}

	public void initUI()
	{
		((RelativeLayout)this.findViewById(R.id.rlBack)).setOnClickListener(this);

		titleText = (TextView)this.findViewById(R.id.tvTitle);
		progressBar = (ProgressBar)this.findViewById(R.id.titleProgress);
		AppUtils2.setProgressDrawable(this,progressBar,R.drawable.frame_loading);

		gridView = (GridView)this.findViewById(R.id.gridView);
		paramLayout = (LinearLayout)this.findViewById(R.id.llParam);

		valueLayout = (LinearLayout)this.findViewById(R.id.llValueLine);
		scrollView = (HorizontalScrollView)this.findViewById(R.id.scrollView);

		handler = new QiTaHandler(QiTaActivity.this);
	}

	public void initListener()
	{

	}

	public void initData()
	{
		Intent intent = this.getIntent();
		// A missing Intent or entity shows a data-error toast and closes before the adapter, list
		// or request are set up.
		if (intent == null)
		{
			ToastUtils2.showShortMessage(this.getString(R.string.str_data_error));
			doFinish();
			return;
		}

		detail = (ZhanDianDetail)intent.getSerializableExtra("entity_key");
		if (detail == null)
		{
			ToastUtils2.showShortMessage(this.getString(R.string.str_data_error));
			doFinish();
			return;
		}

		// The adapter starts on an empty list and is filled later through showParams.
		paramList = new ArrayList<ParamInfo>();
		selectedIndex = 0;
		adapter = new ParamInfoAdapter(QiTaActivity.this,paramList);
		gridView.setAdapter(adapter);

		progressBar.setVisibility(View.VISIBLE);
		titleText.setText(QiTaActivity.this.getString(R.string.str_loading_data));

		// When offline no request is sent. After the toast, message 100082 goes to the handler,
		// but only if the handler is still set.
		if (!AppUtils2.isNetworkAvailable())
		{
			ToastUtils2.showShortMessage(this.getString(R.string.str_connectivity_failed));
			if (handler != null)
			{
				Message message = new Message();
				message.what = 100082;
				handler.sendMessage(message);
			}
		}
		else
		{
			// false is passed as the callback's loading flag and the station code as its parentId.
			// The request below reads both back from the callback's fields.
			QiTaParamListCallback callback = new QiTaParamListCallback(this,false,handler,detail.getCode());
			try
			{
				// An empty air account routes the qiTa call through the older Retrofit client, and
				// any non-empty account uses the ZJ_air client.
				new RetrofitUtil_String(callback.activity,callback.loading)
						.sendRequest(TextUtils.isEmpty(UserSession.getAirAccount())
						? RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).qiTa(callback.parentId)
						: RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).qiTa(callback.parentId),
						callback);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// An exception while building or sending the request goes through the callback's
				// own failure path, with null as the argument.
				callback.failed(null);
			}
		}
	}

	public void onDestroy()
	{
		super.onDestroy();
		handler = null;
	}

	public final void showParams(List<ParamInfo> dataList)
	{
		// A null or empty result returns before anything is touched, so whatever was shown before
		// stays on screen.
		if ((dataList == null) || (dataList.size() == 0))
			return;

		if (paramList == null)
			paramList = new ArrayList<ParamInfo>();

		paramList.clear();
		paramList.addAll(dataList);

		if (adapter != null)
		{
			// The adapter receives dataList itself, while paramList keeps its own copy of the
			// entries.
			adapter.setParams(dataList);

			adapter.notifyDataSetChanged();

			// With more than eight params the grid is capped at half the screen height, for
			// example 960 px on a 1920 px screen. With eight or fewer it keeps its layout height.
			if (paramList.size() > 8)
			{
				ViewGroup.LayoutParams params = gridView.getLayoutParams();
				params.height = AppUtils2.getScreenHeight(this.getApplicationContext()) / 2;

				gridView.setLayoutParams(params);
			}
		}

		selectedIndex = 0;

		// Old param views are removed first, so repeated calls do not stack duplicates.
		paramLayout.removeAllViews();
		if ((paramList == null) || (paramList.size() == 0))
			return;

		for (int i = 0;i < paramList.size();i++)
		{
			ParamInfo info = paramList.get(i);

			// Null entries are skipped but i still advances, so each view's index stays aligned
			// with its position in paramList.
			if (info == null)
				continue;

			ParamView view = new ParamView(QiTaActivity.this,handler,info,i,selectedIndex);
			paramLayout.addView(view);
		}

		showValues();
	}

	public final void showValues()
	{
		// The strip is cleared even when nothing gets added below, so values from an earlier
		// parameter never stay on screen.
		valueLayout.removeAllViews();

		if ((paramList != null) && (paramList.size() > selectedIndex))
		{
			ParamInfo info = paramList.get(selectedIndex);
			if ((info == null) || (info.getList() == null) || (info.getList().size() == 0))
				return;

			for (int i = 0;i < info.getList().size();i++)
			{
				// The last value view gets false as its final flag and every earlier one gets
				// true. For example, three values give true, true, false.
				if (i == info.getList().size() - 1)
				{
					ParamInfoValueView view = new ParamInfoValueView(this,info.getList(),info.getCode(),info.getType(),i,false);
					valueLayout.addView(view);
				}
				else
				{
					ParamInfoValueView view = new ParamInfoValueView(this,info.getList(),info.getCode(),info.getType(),i,true);
					valueLayout.addView(view);
				}
			}

			// The 300 ms delay lets the new value views be laid out, so getMeasuredWidth includes
			// them. The scroll then moves the strip to its right end, where the last value sits.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					scrollView.smoothScrollTo(valueLayout.getMeasuredWidth(),0);
				}
	        },300);
		}
	}

	public void onBackPressed()
	{
		this.doFinish();
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.rlBack)
			this.doFinish();
	}

	public void onMessageEvent(MessageEvent event)
	{

	}

	@Override
	public void doFinish()
	{
		this.finish();
		this.overridePendingTransition(R.anim.no_move,R.anim.right_out);
	}
}
