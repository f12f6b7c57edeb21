/*
 * Lets the user choose an enterprise industry and hands the choice back to the caller through
 * setResult. The list starts empty. initData starts KindLoadTask on the shared thread pool, and
 * the loaded kinds come back as message event 100252, which fills the adapter and hides the
 * confirm button. Tapping a row returns that kind at once under the ent_kind_name and
 * ent_kind_code keys. The confirm button instead returns the last entry of selectedKinds under the
 * ent_industry keys, so callers read different extra keys depending on which path closed the
 * screen.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.module_yingji.ui.ent.entity.Kind;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;

import app.enterprise.KindLoadTask;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.KindAdapter;

import app.util4.ToastUtils2;

/**
 * 选择企业行业
 */

public class EntKindSelectorActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    public RelativeLayout backRL, operateRL;
    public TextView titleTV, operateTV;
    public KindAdapter adapter;
    public PullToRefreshListView industryListView;

    public LinearLayout selectLL;
    /**
     * Read only by the confirm action, which requires it to be non-empty and returns its last
     * element.
     */
    public List<Kind> selectedKinds = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_ent_dict_selector;
    }

    @Override
    public void initData() {
        titleTV.setText("选择行业");
        operateTV.setText("确认");
        adapter = new KindAdapter(this, new ArrayList<Kind>());
        industryListView.setAdapter(adapter);

        Kind rootKind = new Kind();
        // The loaded list is not returned here; it arrives later on the event bus and is handled
        // in onMessageEvent.
        new KindLoadTask(this, true, daoSession).executeOnExecutor(BaseApplication.threadPool);
    }

    @Override
    public void initListener() {
        backRL.setOnClickListener(this);
        operateRL.setOnClickListener(this);
        industryListView.setOnItemClickListener(this);
    }

    @Override
    public void initUI() {
        backRL = (RelativeLayout)findViewById(R.id.rlBack);
        titleTV = (TextView)findViewById(R.id.tvTitle);
        operateRL = (RelativeLayout)findViewById(R.id.rlOperateTxt);
        // Made visible while the kinds load; onMessageEvent hides it again once they arrive.
        operateRL.setVisibility(View.VISIBLE);
        operateTV = (TextView)findViewById(R.id.tvOperate);
        selectLL = (LinearLayout)findViewById(R.id.llSelect);
        selectLL.setVisibility(View.GONE);
        TextView industryBarTV = (TextView) findViewById(R.id.industryBarTV);
        industryListView = (PullToRefreshListView) findViewById(R.id.industryPLV);
        // DISABLED turns off both pull gestures, so the list scrolls plainly with no refresh or
        // paging.
        industryListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void onBackPressed() {
        // A hardware back press goes through doFinish, the same path as the on-screen back button.
        doFinish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperateTxt:
                // Example: with selectedKinds empty, only a toast is shown and the screen stays
                // open; with two entries, the second entry's name and code are returned.
                if (selectedKinds.size() == 0)
                    ToastUtils2.show("请至少选择一个行业");
                else {
                    Intent data = new Intent();
                    data.putExtra("ent_industry_name",
                            selectedKinds.get(selectedKinds.size() - 1).getKindName());
                    data.putExtra("ent_industry_code",
                            selectedKinds.get(selectedKinds.size() - 1).getKindCode());
                    setResult(RESULT_OK, data);
                    doFinish();
                }
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            //企业行业查询完毕
            case 100252:
                // The cast expects the event object to be an ArrayList of Kind; setData replaces
                // any rows already shown.
                ArrayList<Kind> industryList = (ArrayList<Kind>)event.getMsgObj();

                adapter.setData(industryList);
                operateRL.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list counts its header row in position, so one is subtracted to get
        // the adapter index; when the adapter yields null, nothing is returned and the screen
        // stays open.
        Kind existData = adapter.getItem(position - 1);
        if (existData != null) {
            Intent data = new Intent();
            data.putExtra("ent_kind_name", existData.getKindName());
            data.putExtra("ent_kind_code", existData.getKindCode());
            setResult(RESULT_OK, data);
            doFinish();
        }
    }
}
