/*
 * Presents a one-level list of grid entries, lets the user pick one, and returns the choice to the
 * calling screen as an activity result. initUI hides the operate and selection areas and turns
 * pulling off. initData installs an empty CauseAdapter and sends the report-address request built
 * from the session parameters. onItemClick returns the tapped entry's grid name and id and then
 * finishes. Back, from the button or the system key, finishes through doFinish without setting a
 * result.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.adapter2.CauseAdapter;

import app.listeners.CauseListCallback;

import app.nav.UserSession;

import java.util.ArrayList;

import retrofit2.Call;

public class EntGridSelectorActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public PullToRefreshListView listView;

    public RelativeLayout backLayout;
    public TextView titleTV;
    public RelativeLayout operateLayout;
    public LinearLayout selectLayout;

    public CauseAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_ent_dict_selector;
    }

    @Override
    public void initUI() {

        backLayout = findViewById(R.id.rlBack);
        titleTV = findViewById(R.id.tvTitle);
        operateLayout = findViewById(R.id.rlOperateTxt);
        // Hidden because this picker has no confirm step; tapping a row already ends the
        // selection.
        operateLayout.setVisibility(View.GONE);

        selectLayout = findViewById(R.id.llSelect);
        selectLayout.setVisibility(View.GONE);

        listView = findViewById(R.id.industryPLV);
        // DISABLED turns off both pull gestures, so the user can never pull to reload; the request
        // sent in initData is the only load shown here.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

    }

    @Override
    public void initData() {

        titleTV.setText("选择归属网格");

        adapter = new CauseAdapter(this, new ArrayList<Cause>());
        listView.setAdapter(adapter);

        RequestService service = CommonHelper.createRetrofitReport(RequestService.class);
        // The parameters come from the session, and the response goes to a CauseListCallback that
        // is built with this activity.
        Call<String> call = service.getReportAddress(UserSession.getReportAddressParam());

        RetrofitUtil_String util = new RetrofitUtil_String(EntGridSelectorActivity.this, true);
        util.sendRequest(call, new CauseListCallback(EntGridSelectorActivity.this));

    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        operateLayout.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rlBack:
                doFinish();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    /**
     * listView 点击事件，选择后返回上级页面
     *
     * @param parent   父类
     * @param view     选择的view
     * @param position listview 中的位置 0开始
     * @param id       选择的id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one because the pull-to-refresh list counts a header row before the adapter
        // items, so the first visible entry arrives as position 1 and maps to adapter index 0.
        Cause item = adapter.getItem(position - 1);
        if (item != null) {
            Intent intent = new Intent();
            // The caller reads the result under ent_grid_name and ent_grid_code. A null item
            // leaves the screen open with no result.
            intent.putExtra("ent_grid_name", item.getGridName());
            intent.putExtra("ent_grid_code", item.getGridId());
            setResult(RESULT_OK, intent);
            doFinish();
        }
    }


}
