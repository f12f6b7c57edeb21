/*
 * Shows the list of major projects, filtered by category tab, search text, an entity id from the
 * fragment arguments and the signed-in user. Every trigger (a tab change, the search button, the
 * clear button or a MessageEvent with code 100239) calls autoRefresh, and every refresh goes
 * through getData. getData sends the request with the current tabType and the trimmed search box.
 * A success replaces the rows, and a failure empties them; either way the spinner stops.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.json.CommonHelper;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.MajorProjectAdapter;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;

import app.nav.UserSession;

/**
 * 重大工程基本信息列表
 */

public class BasicInfoFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, OnTabSelectListener {

    /**
     * Receives each reply's list as a whole; a failed request replaces it with an empty list.
     */
    public MajorProjectAdapter adapter;

    @BindView(R.id.segmentTabLayout)
    public SegmentTabLayout segmentTabLayout;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.etSearch)
    public EditText etSearch;

    @BindView(R.id.llSearch)
    public LinearLayout llSearch;

    @BindView(R.id.ivDel)
    public ImageView ivDel;

    /**
     * The default "1" is overwritten in initData by the "key_entity" argument, so the fragment
     * must be given an arguments bundle.
     */
    public String entityId = "1";

    /**
     * Starts as "1", which matches tab 0, the tab shown first.
     */
    public String tabType = "1";
    /**
     * Order matters: index 0 maps to type "1", 1 to "2" and 2 to "3" in onTabSelect.
     */
    public String[] tabTitles = new String[]{"新旧动能转换", "社会民生", "城市基建"};


    public BasicInfoFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.major_basicinfo_fragment, container,false);
    }

    @Override
    public void initView(View rootView) {
        // Keeps the search box from taking focus as soon as the view is shown.
        etSearch.clearFocus();

        // Starts empty; the first request fills it.
        adapter = new MajorProjectAdapter(getActivity(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider=new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);

        refreshLayout.setDisableContentWhenRefresh(true);
        // Blocks touches on the list during both refresh and load, so rows cannot be tapped while
        // they may be replaced.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Makes the header spring back after 100 ms.
        refreshLayout.setReboundDuration(100);
        // Starts the first load; onRefresh runs getData once the listener from initListener is
        // set.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        segmentTabLayout.setOnTabSelectListener(this);
        refreshLayout.setOnRefreshListener(this);
        ivDel.setOnClickListener(this);
        llSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        entityId =(String) getArguments().get("key_entity");

        // Fills the segment control with the three titles, whose positions onTabSelect turns into
        // type codes.
        segmentTabLayout.setTabData(tabTitles);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                refreshLayout.autoRefresh();
                break;
            case R.id.ivDel:
                // Clears the filter before refreshing, so the reload asks for the list without a
                // keyword.
                etSearch.setText("");
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Maps position to code, for example selecting position 2 sets tabType to "3"; any other
        // position keeps the previous type.
        if (position == 0) {
            tabType = "1";
        } else if (position == 1) {
            tabType = "2";
        } else if (position == 2) {
            tabType = "3";
        }

        // The list reloads even when the type did not change.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()){
            case 100239:
                // Refreshes only while the view is bound, since the event may arrive after unbind
                // has nulled the field.
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                break;
        }

    }

    /**
     * Takes the current tab, search text, entity id and user details at call time, so each refresh
     * reflects the filters shown on screen.
     */
    public void getData() {
        // The flag is false because the refresh header already shows that a load is running.
        RetrofitUtil_Data<List<MajorProjectBasicInfo>> retrofitUtil = new RetrofitUtil_Data<List<MajorProjectBasicInfo>>(getActivity(), false) {
        };
        retrofitUtil.sendRequest(CommonHelper.createService(RequestService.class).getBasicInfoList(
                UserSession.getUser() == null ? null : UserSession.getUser().getId(), UserSession.getUser() != null ? UserSession.getUser().getDeptId() : null,
                UserSession.getUserType(), tabType,CommonHelper.trimmedEditText(etSearch),entityId), new DataCallback<List<MajorProjectBasicInfo>>() {
            @Override
            public void failed(String message) {
                // The spinner is stopped first, and then the list is emptied, so stale rows are
                // not left under a failed search.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                adapter.setNewData(new ArrayList());
            }

            @Override
            public void success(DataResult_<List<MajorProjectBasicInfo>> dataResult) {
                List<MajorProjectBasicInfo> list = dataResult.getData();
                // The rows are replaced before the spinner stops, so the new list is on screen
                // when content is enabled again.
                adapter.setNewData(list);

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

}
