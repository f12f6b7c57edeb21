/*
 * Shows one enterprise's paged inspection history, for a given inspector or for the logged-in
 * user, and opens a record's detail on tap. The enterprise and the inspector id arrive as intent
 * extras. Pulling down resets page to 1 and pulling up advances it; both then call getData, which
 * sends the request for that page. On onMessageEvent, code 100277 carries rows that replace the
 * list on page 1 and are appended on later pages. Code 100278 shows the empty view on page 1 or a
 * toast on later pages.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.EntInspection;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.enterprise.InspectionListCallback;
import app.enterprise.InspectionListRequest;
import app.enterprise.InspectionListParams;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.EntInspectionHisAdapter;

import retrofit2.Call;

import app.nav.UserSession;

import app.util4.ToastUtils2;

public class EntInspectionHisActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.lvTask)
    public PullToRefreshListView listView;
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;

    public Ent ent;
    public String checkPersonId;
    public EntInspectionHisAdapter adapter;

    /**
     * One-based number of the last requested page; both pull handlers change it before getData
     * reads it.
     */
    public int page = 1;

    @Override
    public int setLayout() {
        return R.layout.entinspection_activity;
    }

    @Override
    public void initUI() {
        adapter = new EntInspectionHisAdapter(this, new ArrayList<EntInspection>());

        // BOTH enables pull-down reloading and pull-up loading of further pages.
        listView.setMode(PullToRefreshListView.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        listView.setRefreshing();
    }

    @Override
    public void initData() {
        tvTitle.setText("巡检记录");

        ent = (Ent) getIntent().getSerializableExtra("other_key");
        // Without the enterprise there is nothing to query, so the screen shows an error toast and
        // closes.
        if (ent == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        // May be null or empty, in which case getData queries by the session's user id instead.
        checkPersonId = getIntent().getStringExtra("other_key_1");
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }

        switch (event.getMsgWhat()) {
            case 100277:
                listView.onRefreshComplete();

                List<EntInspection> rows = (List<EntInspection>) event.getMsgObj();
                if (rows == null) {
                    rows = new ArrayList<>();
                }

                if (page == 1) {
                    // Only the first page decides the empty view; later pages append and leave it
                    // as it is.
                    tvEmpty.setVisibility(rows != null && rows.size() != 0 ? View.GONE : View.VISIBLE);
                    adapter.setData(rows);
                } else {
                    adapter.addData(rows);
                }

                break;

            case 100278:
                listView.onRefreshComplete();
                if (page == 1) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils2.showShortToast("已经到底了");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EntInspection item = adapter.getItem(position - 1);
        if (item != null) {
            Intent intent = new Intent();
            // Opens EntInspectionActivity with the flag "no", the tapped record and this
            // enterprise, under other_key, other_key_1 and ent_detail.
            intent.putExtra("other_key", "no");
            intent.putExtra("other_key_1", item);
            intent.putExtra("ent_detail", ent);
            Log.e("HTTP", new Gson().toJson(item));
            toActivity(EntInspectionActivity.class, intent);

        }
    }

    @OnClick(R.id.rlBack)
    public void doBack() {
        doFinish();
    }

    // load the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;
        getData();
    }

    // reload from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        getData();
    }

    public final void getData() {
        InspectionListParams resVars = new InspectionListParams(this, false, ent.getEntCode(), checkPersonId, page);


        // An empty inspector id falls back to the logged-in user's id; otherwise userId is left as
        // the params object built it.
        if (TextUtils.isEmpty(resVars.checkPersonId)) {
            resVars.userId = UserSession.getUserId();

        }

        // Sends the enterprise code, the user id and the current page, plus a fixed 100.
        Call<String> call = CommonHelper.createRetrofit(RequestService.class).getEntInspectionData(resVars.entCode,
                resVars.userId,
                resVars.page,
                100);

        // The request and its callback share one params object, which carries this activity and
        // the no-loading flag.
        new InspectionListRequest(resVars, resVars.activity, resVars.showLoading).sendRequest(
                call,
                new InspectionListCallback(resVars)
        );
    }
}
