/*
 * Lets the user drill down an area hierarchy and returns the chosen area to the caller. areaStack
 * holds the chosen path, with the deepest choice at its end; selectedArea holds the name shown in
 * the bar. initData seeds the stack from the caller's default area and starts loading; the list
 * arrives in onMessageEvent under code 100049 and replaces the adapter data. Tapping an item
 * replaces the last stack entry when its id has the same length, and otherwise pushes it. Back
 * pops one level and reloads, or closes the screen when the stack is empty. Confirm returns the
 * bar text and the id of the last stacked area.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AreaList;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.request.AreaListCallback;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.AreaListAdapter;

import app.util4.ToastUtils2;

/**
 * 企业列表模块-区域选择界面
 */
public class EntAreaSelectorActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public RelativeLayout backLayout, operateLayout;
    public TextView titleText, operateText, industryBarText;
    public PullToRefreshListView areaListView;

    public AreaListAdapter areaAdapter;
    /**
     * A fresh copy built on each tap, so it is a separate object from the entry stored in
     * areaStack.
     */
    public AreaList selectedArea;//当前选中的对象
    /**
     * An empty stack means nothing is chosen yet; the bar then shows the "全部区域" placeholder.
     */
    public List<AreaList> areaStack = new ArrayList<>();//用来控制层级的堆栈

    @Override
    public int setLayout() {
        return R.layout.activity_ent_dict_selector;
    }

    @Override
    public void initUI() {
        backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        titleText = (TextView) findViewById(R.id.tvTitle);
        operateLayout = (RelativeLayout) findViewById(R.id.rlOperateTxt);
        operateLayout.setVisibility(View.VISIBLE);
        operateText = (TextView) findViewById(R.id.tvOperate);
        industryBarText = (TextView) findViewById(R.id.industryBarTV);
        areaListView = (PullToRefreshListView) findViewById(R.id.industryPLV);
        // Refresh is disabled, so the list changes only when event 100049 delivers data.
        areaListView.setMode(PullToRefreshBase.Mode.DISABLED);//禁用下拉刷新和上拉加载
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        operateLayout.setOnClickListener(this);
        areaListView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        titleText.setText("选择区域");
        operateText.setText("确认");
        operateText.setVisibility(View.VISIBLE);

        //从上个页面取出已选中的区域对象
        AreaList area = (AreaList) getIntent().getSerializableExtra("ent_default_area");

        areaAdapter = new AreaListAdapter(this, new ArrayList<AreaList>());
        areaListView.setAdapter(areaAdapter);
        selectedArea = new AreaList();
        selectedArea.setName("全部区域");
        // A default area with an empty id is ignored: the placeholder stays and the stack stays
        // empty, so confirm will refuse until an item is tapped.
        if (area != null && !TextUtils.isEmpty(area.getId())) {
            selectedArea = area;
            areaStack.add(area);
            showIndustryBarText();
        }

        //加载区域列表
        loadArea();
    }

    /**
     * 查询区域
     */
    public final void loadArea() {
        new AreaListCallback(this, true).loadAreas();
    }

    /**
     * 显示当前选中的区域名称
     */
    public final void showIndustryBarText() {
        industryBarText.setText(selectedArea.getName());
    }

    /**
     * 区域筛选层级后退处理
     */
    public final void backLevel() {
        // Example with a stack of [A, A1]: one back gives [A] with A selected, a second gives []
        // with the placeholder, and a third closes the screen.
        if (areaStack.size() == 0) {
            doFinish();
        } else if (areaStack.size() > 0) {
            areaStack.remove(areaStack.size() - 1);
            if (areaStack.size() > 0) {
                selectedArea = (AreaList) CommonHelper.listGetFromEnd(areaStack, -1);
            } else {
                selectedArea = new AreaList();
                selectedArea.setName("全部区域");
            }
            // The list is reloaded and the bar updated after selectedArea is reset, so the bar
            // never shows the popped level.
            loadArea();
            showIndustryBarText();
        }
    }

    @Override
    public void onClick(View view) {
        final Intent intent;
        switch (view.getId()) {
            case R.id.rlBack:
                backLevel();
                break;
            case R.id.rlOperateTxt:
                // Confirm needs at least one stacked area, because the returned code is read from
                // the stack.
                if (areaStack.size() == 0) {
                    ToastUtils2.showShortToast("请至少选择一个区域");
                } else {
                    intent = CommonHelper.newExtraIntent(
                            "ent_area_name",
                            industryBarText.getText().toString().replace(">", "")
                    );
                    intent.putExtra("ent_area_code", ((AreaList) CommonHelper.listGetFromEnd(areaStack, -1)).getId());
                    setResult(RESULT_OK, intent);
                    doFinish();
                }
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100049:
                List<AreaList> areas = (List<AreaList>) event.getMsgObj();
                // A null or empty list leaves the adapter's previous items in place.
                if (areas != null && areas.size() > 0) {
                    areaAdapter.setData(areas);
                }
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The pull-to-refresh list puts a header row at position 0, so adapter items are offset by
        // one.
        AreaList area = areaAdapter.getItem(position - 1);
        if (area != null) {

            selectedArea = new AreaList();
            selectedArea.setId(area.getId());
            selectedArea.setName(area.getName());

            if (areaStack.size() > 0) {
                // Level is judged only by id length; e.g. with "3715" on top, tapping "3716"
                // replaces it, while tapping "371502" pushes it unless the stack already contains
                // it.
                if (area.getId().length() == ((AreaList) CommonHelper.listGetFromEnd(areaStack, -1)).getId().length()) {//同级的区域，覆盖选中的对象
                    areaStack.set(areaStack.size() - 1, area);
                } else if (!areaStack.contains(area)) {//下一层级的区域，添加选中的对象
                    areaStack.add(area);
                }
            } else {//第一次添加
                areaStack.add(area);
            }
            // The bar shows only the tapped area's name, not the whole path.
            industryBarText.setText(selectedArea.getName());
        }
    }


    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same level-by-level pop as the on-screen back
        // button.
        backLevel();
    }

}
