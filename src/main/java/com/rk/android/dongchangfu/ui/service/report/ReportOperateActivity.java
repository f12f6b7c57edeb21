/*
 * Shows the business types as a two-column grid for a menu entry and opens ReportManageActivity
 * for the tapped type. initData checks the menu from the intent, titles the screen with the menu's
 * name, builds the grid and requests the business types, with BussTypeCallback receiving the
 * reply. A tap passes the menu on as key_entity and the tapped business type as key_entity_1.
 */
package com.rk.android.dongchangfu.ui.service.report;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.report.adapter.ReportOperateAdapter;
import com.rk.android.dongchangfu.ui.service.report.entity.BussType;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module.grid.http.RequestServiceGrid;

import report.BussTypeCallback;

import java.util.ArrayList;

public class ReportOperateActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ReportOperateAdapter adapter;
    public Menu menu;

    @Override
    public int setLayout() {
        return R.layout.activity_report_operate;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        // The menu is read here, not in initUI; without it the screen shows an error and closes
        // before any request is sent.
        menu = (Menu) getIntent().getSerializableExtra("key_entity");
        if (menu == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        setTitle(menu.getName());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ReportOperateAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        new RetrofitUtil_String(this, false).sendRequest(CommonHelper.createService(RequestServiceGrid.class).getBussType(), new BussTypeCallback(this));
    }

    @Override
    public void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BussType item = (BussType) adapter.getItem(position);
                // A null item opens nothing.
                if (item != null) {
                    Intent intent = new Intent();
                    intent.putExtra("key_entity", menu);
                    intent.putExtra("key_entity_1", item);
                    toActivity(ReportManageActivity.class, intent);
                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
