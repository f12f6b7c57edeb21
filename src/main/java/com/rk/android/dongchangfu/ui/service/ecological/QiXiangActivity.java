/*
 * Shows the station passed under "entity_key" as a ZhanDianDetail, first putting a title made from
 * a fixed string and the station name. initData then swaps in a loading title and either sends
 * message 100082 to the QiXiangHandler when offline or sends a qiXiang request through a
 * ParamInfoListLoader carrying that handler and the station code. showParams copies the returned
 * list, refreshes the adapter, rebuilds the parameter strip and calls showValues, which fills the
 * value strip for selectedIndex and scrolls it to the end. The handler is created in initUI and
 * cleared in onDestroy.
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

import app.ecological.fetch.ParamInfoListLoader;
import app.ecological.events.QiXiangHandler;

import java.util.ArrayList;
import java.util.List;

import adapter2.ParamInfoAdapter;

import app.nav.AppUtils2;

import app.nav.UserSession;

import app.util4.ToastUtils2;

public class QiXiangActivity extends BaseActivity implements View.OnClickListener
{
	public TextView titleText;
	public ProgressBar progressBar;

	public ParamInfoAdapter adapter;
	public GridView gridView;
	public LinearLayout paramLayout;

	public HorizontalScrollView scrollView;
	public LinearLayout valueLayout;

	/**
	 * Passed to the loader and to every ParamView. It is created in initUI and set to null in
	 * onDestroy.
	 */
	public Handler handler;
	public ZhanDianDetail detail;

	public List<ParamInfo> paramList;
	/**
	 * Position in paramList of the parameter whose values are shown. It starts at 0 and showParams
	 * sets it back to 0.
	 */
	public int selectedIndex;

	@Override
	public int setLayout()
	{
		return(R.layout.qi_xiang);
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

		handler = new QiXiangHandler(QiXiangActivity.this);
	}

	public void initListener()
	{

	}

	public void onDestroy()
	{
		super.onDestroy();

		// After this, the handler null check in initData skips the offline message instead of
		// posting it.
		handler = null;
	}

	public void onMessageEvent(MessageEvent event)
	{

	}

	public void initData()
	{
		Intent intent = this.getIntent();
		// A missing Intent or a missing entity ends the screen with a data-error toast before any
		// loading starts.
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

		// The station must be known before this call, since showTitle reads detail.
		showTitle();

		paramList = new ArrayList<ParamInfo>();
		selectedIndex = 0;
		// The adapter is bound to an empty list here and gets its content later from showParams.
		adapter = new ParamInfoAdapter(QiXiangActivity.this,paramList);
		gridView.setAdapter(adapter);

		progressBar.setVisibility(View.VISIBLE);
		titleText.setText(QiXiangActivity.this.getString(R.string.str_loading_data));

		// Offline, the toast is shown and message 100082 is posted to the handler in place of a
		// request.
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
			// false is the loader's loading flag and the station code becomes its parentId. Both
			// are read back from the loader's fields when the call is built.
			ParamInfoListLoader loader = new ParamInfoListLoader(this,false,handler,detail.getCode());
			try
			{
				// The client depends on the air account: an empty account uses the older Retrofit
				// client, and any other value uses the ZJ_air client.
				new RetrofitUtil_String(loader.activity,loader.loading)
						.sendRequest(TextUtils.isEmpty(UserSession.getAirAccount())
						? RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).qiXiang(loader.parentId)
						: RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).qiXiang(loader.parentId),
						loader);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Failures while building or sending the call go to the loader's failure handling,
				// with null as the argument.
				loader.failed(null);
			}
		}
	}

	public final void showTitle()
	{
		// The title is the str_qi_xiang string, a dash and the station name. initData writes the
		// loading text into the same view right after this call.
		titleText.setText(this.getString(R.string.str_qi_xiang) + " - " + detail.getNameStr());
	}

	public final void showParams(List<ParamInfo> dataList)
	{
		// A null or empty list leaves the existing params and views untouched.
		if ((dataList == null) || (dataList.size() == 0))
			return;

		if (paramList == null)
			paramList = new ArrayList<ParamInfo>();

		paramList.clear();
		paramList.addAll(dataList);

		if (adapter != null)
		{
			// The adapter gets dataList directly, while paramList keeps a separate copy of its
			// entries.
			adapter.setParams(dataList);

			adapter.notifyDataSetChanged();

			// More than eight params cap the grid at half the screen height, so a 2400 px screen
			// gives 1200 px. Otherwise the layout height stays.
			if (paramList.size() > 8)
			{
				ViewGroup.LayoutParams params = gridView.getLayoutParams();
				params.height = AppUtils2.getScreenHeight(this.getApplicationContext()) / 2;

				gridView.setLayoutParams(params);
			}
		}

		selectedIndex = 0;

		// Clearing first keeps repeated calls from adding a second set of param views.
		paramLayout.removeAllViews();
		if ((paramList == null) || (paramList.size() == 0))
			return;

		for (int i = 0;i < paramList.size();i++)
		{
			ParamInfo info = paramList.get(i);

			// Skipping a null entry still advances i, so each ParamView's index matches its place
			// in paramList.
			if (info == null)
				continue;

			ParamView view = new ParamView(QiXiangActivity.this,handler,info,i,selectedIndex);
			paramLayout.addView(view);
		}

		showValues();
	}

	public final void showValues()
	{
		// Cleared up front, so an empty or missing selection leaves the strip blank.
		valueLayout.removeAllViews();

		if ((paramList != null) && (paramList.size() > selectedIndex))
		{
			ParamInfo info = paramList.get(selectedIndex);
			if ((info == null) || (info.getList() == null) || (info.getList().size() == 0))
				return;

			for (int i = 0;i < info.getList().size();i++)
			{
				// Only the final value view gets false. Four values give true, true, true, false.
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

			// Waiting 300 ms lets the added views be measured. The strip then scrolls right by its
			// full measured width to bring the last value into view.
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

	@Override
	public void doFinish()
	{
		this.finish();
		this.overridePendingTransition(R.anim.no_move,R.anim.right_out);
	}
}
