/*
 * Lets the user pick several LawUser entries from a list loaded from the server, starting from a
 * selection the caller passes in, and returns the picks when the right title button is pressed.
 * initData reads the incoming selection, builds the adapter and starts a refresh that leads to
 * getData. initListener toggles rows in the shared selectLawPeoples list and pushes it back to the
 * adapter. doRightTv1 returns that same list. initListener uses peopleAdapter, so initData must
 * run before it.
 */
package com.rk.android.module_yingji.ui;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.adapter.SelectLawPeopleAdapter;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.entity.LawUser;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;

import app.util4.ToastUtils2;

/**
 *
 * 描述	    ${执法人员选择}
 *
 */

public class SelectLawPeopleActivity extends YingJiBaseActivity implements OnRefreshListener {

    @BindView(2131427836)
    public SmartRefreshLayout refreshLayout;
    @BindView(2131427834)
    public RecyclerView recyclerView;

    /**
     * Holds the current selection. It starts as the caller's list, or as an empty list, changes
     * with each row tap, and is the list returned as the result.
     */
    public ArrayList<LawUser> selectLawPeoples;
    public SelectLawPeopleAdapter peopleAdapter;

    @Override
    public void doRightTv1() {
        super.doRightTv1();
        // If no rows are loaded, the screen closes without setResult, so the caller gets
        // Activity.RESULT_CANCELED.
        if (peopleAdapter.getData() != null && peopleAdapter.getData().size() > 0) {
            ArrayList<LawUser> datas = new ArrayList<>();
            for (LawUser bean : peopleAdapter.getData()) {
                if (bean != null && bean.isSelect()) {
                    datas.add(bean);
                }
            }
            // The result is selectLawPeoples, so people passed in by the caller count even if they
            // are not in the loaded rows. If the caller passed two people and the user deselects
            // both, the screen stays open and shows a toast.
            if (selectLawPeoples != null && selectLawPeoples.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("key_entity", selectLawPeoples);
                setResult(Activity.RESULT_OK, intent);
                doFinish();
            } else {
                ToastUtils2.showShortToast("请选择执法人员");
            }
        } else {
            doFinish();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_law_people_select;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        setTitle("执法人员列表");
        setRightTv1("确定");
        // The unchecked cast expects the caller to pass an ArrayList of LawUser under
        // "key_entity"; a missing extra becomes an empty list.
        selectLawPeoples = (ArrayList<LawUser>) getIntent().getSerializableExtra("key_entity");
        if (selectLawPeoples == null) {
            selectLawPeoples = new ArrayList<>();
        }
        peopleAdapter = new SelectLawPeopleAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(peopleAdapter);
        // The adapter gets the selection before any rows arrive, so rows loaded later can be drawn
        // against it.
        peopleAdapter.setSelectedPeoples(selectLawPeoples);
        refreshLayout.setEnableHeaderTranslationContent(false); //内容不下沉到header
        // The listener is set before autoRefresh, so the automatic refresh reaches onRefresh and
        // loads the list.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        peopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LawUser bean = (LawUser) peopleAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // Only taps on the llLayout child change the selection; other child views are
                // ignored.
                if (view.getId() == R.id.llLayout) {
                    // Membership uses LawUser.equals: the first tap adds a person and the next
                    // removes them, so this path never adds the same person twice.
                    if (selectLawPeoples.contains(bean)) {
                        selectLawPeoples.remove(bean);
                    } else {
                        selectLawPeoples.add(bean);
                    }
                    peopleAdapter.setSelectedPeoples(selectLawPeoples);
                    // Redraws every row so the changed row shows its new state.
                    peopleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void getData() {
        new RetrofitUtil_String(this, false)
                .sendRequest(((YingJiServiceApi) CommonHelper.createYingJiService(YingJiServiceApi.class)).getLawPeoples(343), new StringResultCallback() {
                    @Override
                    public void success(String json) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // The body is parsed as a JSON array of LawUser, and the resulting list
                        // replaces the adapter's rows.
                        List<LawUser> data = Arrays.asList((LawUser[]) CommonHelper.fromJsonClass(json, LawUser[].class));
                        if (data != null && data.size() > 0) {
                            peopleAdapter.setNewData(data);
                        } else {
                            // When no rows come back, the existing rows stay and failed shows the
                            // empty-list message.
                            failed("暂无执法人员");
                        }
                    }

                    @Override
                    public void failed(String msg) {
                        if (refreshLayout != null) {
                            // The null check covers the field having been cleared by unbind before
                            // the response arrives.
                            refreshLayout.finishRefresh();
                        }
                        ToastUtils2.showShortToast(msg);
                    }
                });
    }
}
