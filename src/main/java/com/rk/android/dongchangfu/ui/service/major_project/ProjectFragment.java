/*
 * Lists MajorProjectBasicInfo items filtered by two independent choices and the search text:
 * projectType from four text tabs and segmentType from a three-segment tab bar. Every filter
 * change, search, or clear calls refreshLayout.autoRefresh, and the resulting onRefresh calls
 * getData, so all loading goes through one request built from the current field values. The title
 * comes from the "key_entity" argument. The back button posts message code 400003 on the default
 * EventBus, and message 100239 from outside triggers a reload.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.json.CommonHelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import org.greenrobot.eventbus.EventBus;

import app.nav.UserSession;

public class ProjectFragment extends BaseFragment implements OnRefreshListener, OnTabSelectListener {
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.ivDel)
    public ImageView ivDel;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.segmentTabLayout)
    public SegmentTabLayout segmentTabLayout;
    @BindView(R.id.tvProject1)
    public TextView tvProject1;
    @BindView(R.id.viewProject1)
    public View viewProject1;
    @BindView(R.id.tvProject2)
    public TextView tvProject2;
    @BindView(R.id.viewProject2)
    public View viewProject2;
    @BindView(R.id.tvProject3)
    public TextView tvProject3;
    @BindView(R.id.viewProject3)
    public View viewProject3;
    @BindView(R.id.tvProject4)
    public TextView tvProject4;
    @BindView(R.id.viewProject4)
    public View viewProject4;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public MajorProjectAdapter adapter;
    /**
     * projectType takes "1" to "4" from tvProject1 to tvProject4, and segmentType takes "1" to "3"
     * from segment positions 0 to 2; getData sends both as they stand when it runs.
     */
    public String projectType = "1";
    public String segmentType = "1";
    /**
     * Order matters: the title at index 0 is segment position 0, which onTabSelect maps to
     * segmentType "1".
     */
    public String[] tabTitles = {"新旧动能转换", "社会民生", "城市基建"};

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_major_project, container, false);
    }

    @Override
    public void initData() {
        // Requires the fragment to have arguments; with no Bundle, getArguments() returns null and
        // this line throws.
        tvTitle.setText(getArguments().getString("key_entity"));
        etSearch.clearFocus();
        segmentTabLayout.setTabData(tabTitles);
        adapter = new MajorProjectAdapter(mActivity, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        refreshLayout.setDisableContentWhenRefresh(true); //是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true); //是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);////是否下拉Header的时候向下平移列表或者内容
        // Duration in milliseconds for the header springing back.
        refreshLayout.setReboundDuration(100);
        // Starts the first load through the refresh path instead of calling getData directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View v) {
    }

    @Override
    public void initListener() {
        segmentTabLayout.setOnTabSelectListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.tvProject1, R.id.tvProject2, R.id.tvProject3, R.id.tvProject4, R.id.llSearch, R.id.ivDel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivDel:
                // Clearing the text before the refresh makes the reload unfiltered, since getData
                // reads the trimmed text when it builds the request.
                etSearch.setText("");
                refreshLayout.autoRefresh();
                break;
            case R.id.llSearch:
                refreshLayout.autoRefresh();
                break;
            // Each tab case sets projectType, marks only its own label selected, and shows only
            // its own indicator. INVISIBLE rather than GONE keeps every indicator's space, so the
            // row layout does not shift.
            case R.id.tvProject1:
                projectType = "1";
                tvProject1.setSelected(true);
                tvProject2.setSelected(false);
                tvProject3.setSelected(false);
                tvProject4.setSelected(false);
                viewProject1.setVisibility(View.VISIBLE);
                viewProject2.setVisibility(View.INVISIBLE);
                viewProject3.setVisibility(View.INVISIBLE);
                viewProject4.setVisibility(View.INVISIBLE);
                refreshLayout.autoRefresh();
                break;
            case R.id.tvProject2:
                projectType = "2";
                tvProject1.setSelected(false);
                tvProject2.setSelected(true);
                tvProject3.setSelected(false);
                tvProject4.setSelected(false);
                viewProject1.setVisibility(View.INVISIBLE);
                viewProject2.setVisibility(View.VISIBLE);
                viewProject3.setVisibility(View.INVISIBLE);
                viewProject4.setVisibility(View.INVISIBLE);
                refreshLayout.autoRefresh();
                break;
            case R.id.tvProject3:
                projectType = "3";
                tvProject1.setSelected(false);
                tvProject2.setSelected(false);
                tvProject3.setSelected(true);
                tvProject4.setSelected(false);
                viewProject1.setVisibility(View.INVISIBLE);
                viewProject2.setVisibility(View.INVISIBLE);
                viewProject3.setVisibility(View.VISIBLE);
                viewProject4.setVisibility(View.INVISIBLE);
                refreshLayout.autoRefresh();
                break;
            case R.id.tvProject4:
                projectType = "4";
                tvProject1.setSelected(false);
                tvProject2.setSelected(false);
                tvProject3.setSelected(false);
                tvProject4.setSelected(true);
                viewProject1.setVisibility(View.INVISIBLE);
                viewProject2.setVisibility(View.INVISIBLE);
                viewProject3.setVisibility(View.INVISIBLE);
                viewProject4.setVisibility(View.VISIBLE);
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                CommonHelper.postMessage(400003, EventBus.getDefault());
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        // A position above 2 leaves segmentType unchanged but still triggers a reload.
        if (position == 0) {
            segmentType = "1";
        } else if (position == 1) {
            segmentType = "2";
        } else if (position == 2) {
            segmentType = "3";
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    public void getData() {
        // false means no separate loading indicator. When no user is in session, both the user id
        // and the dept id are sent as null; the search text is sent trimmed.
        new RetrofitUtil_Data<List<MajorProjectBasicInfo>>(getActivity(), false) {

        }.sendRequest(CommonHelper.createService(RequestService.class).getBasicInfoList(UserSession.getUser() == null ? null : UserSession.getUser().getId(), UserSession.getUser() != null ? UserSession.getUser().getDeptId() : null, UserSession.getUserRole(), segmentType, CommonHelper.trimmedEditText(etSearch), projectType), new DataCallback<List<MajorProjectBasicInfo>>() {

            @Override
            public void success(DataResult_<List<MajorProjectBasicInfo>> dataResult) {
                List<MajorProjectBasicInfo> data = dataResult.getData();
                adapter.setNewData(data);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void failed(String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // On failure the list is emptied, so rows from the previous filter are not left
                // under the new one.
                adapter.setNewData(new ArrayList<>());
            }

        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only this message code reloads; the null check skips it when refreshLayout is not bound.
        if (event.getMsgWhat() == 100239) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

}
