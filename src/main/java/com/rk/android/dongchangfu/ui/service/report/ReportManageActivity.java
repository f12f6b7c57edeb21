/*
 * Lists the report types of one business type and opens the reports of a tapped type in
 * ReportListActivity. initUI reads the business type and menu from the intent, sets the title and
 * shows an add button only when the session menu grants 'add'. initData then builds the list and
 * requests the report types for the business type code, with ReportTypeRequest handling the reply.
 * A tap forwards the menu, the business type and the tapped report type as key_entity,
 * key_entity_1 and key_entity_2.
 */
package com.rk.android.dongchangfu.ui.service.report;

import app.json.CommonHelper;
import app.nav.UserSession;
import app.util4.ToastUtils2;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.report.adapter.ReportManageAdapter;
import com.rk.android.dongchangfu.ui.service.report.entity.BussType;
import com.rk.android.dongchangfu.ui.service.report.entity.ReportType;
import com.rk.android.library.entity.MessageEvent;

import report.ReportTypeRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportManageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ReportManageAdapter adapter;
    public BussType bussType;
    /**
     * Not checked for null; it is only passed on to ReportListActivity.
     */
    public Menu menu;

    @Override
    public int setLayout() {
        return R.layout.activity_report_operate;
    }

    @Override
    public void initUI() {
        menu = (Menu) getIntent().getSerializableExtra("key_entity");
        bussType = (BussType) getIntent().getSerializableExtra("key_entity_1");
        // Without a business type there is no title or request code, so the screen shows an error
        // and closes.
        if (bussType == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        setTitle(bussType.getBussTypeName() + "报告管理");

        //判断权限
        boolean add = false;
        // Same lookup as the long press in ReportListActivity: the last top-level entry with bh
        // "1", its last child named 运营分析, and its list elements must contain 'add'. Any failure is
        // swallowed and leaves the button hidden.
        try {
            Gson gson = new Gson();
            Menu[] menu2Array = gson.fromJson(UserSession.getMenuJson(), Menu[].class);
            List<Menu> menu2s = Arrays.asList(menu2Array);
            List<Menu> ssMenu = new ArrayList<>();
            for (int i = 0; i < menu2s.size(); i++) {
                if (menu2s.get(i).getBh().equals("1")) {
                    ssMenu.clear();
                    ssMenu.addAll(menu2s.get(i).getList());
                }
            }

            List<String> listElements = new ArrayList<>();
            for (int m = 0; m < ssMenu.size(); m++) {
                Menu m1 = ssMenu.get(m);
                if (m1.getName().equals("运营分析")) {
                    listElements.clear();
                    listElements.addAll(Arrays.asList(m1.getListElements()));
                }
            }

            add = listElements.contains("add");

        } catch (Exception e) {

        }

        if (add) {
            setRightImg(R.drawable.icon_report_add);
        }
    }

    /**
     * Opens ReportAddActivity with the business type under key_entity.
     */
    @Override
    public void doRightImg() {
        super.doRightImg();
        Intent intent = new Intent();
        intent.putExtra("key_entity", bussType);
        toActivity(ReportAddActivity.class, intent);
    }

    @Override
    public void initData() {
        adapter = new ReportManageAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Reads bussType, so initUI must have set it first.
        new ReportTypeRequest(this, this, false).sendRequest(CommonHelper.createBaseService(RequestService.class).getReportType(bussType.getBussTypeCode()));
    }

    @Override
    public void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReportType item = (ReportType) adapter.getItem(position);
                // A null item opens nothing.
                if (item != null) {
                    Intent intent = new Intent();
                    intent.putExtra("key_entity", menu);
                    intent.putExtra("key_entity_1", bussType);
                    intent.putExtra("key_entity_2", item);
                    toActivity(ReportListActivity.class, intent);
                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
