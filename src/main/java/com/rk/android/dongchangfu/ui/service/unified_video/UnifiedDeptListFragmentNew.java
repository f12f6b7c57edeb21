/*
 * Top-level department tab with a video search laid over it. A refresh, started automatically the
 * first time the fragment becomes visible, requests the department list through DeptListRequest
 * and DeptListCallback; tapping a department wraps it as a UnifiedChildDept and opens
 * UnifiedChildDeptListActivity to browse below it. Keywords from etSearch, sent with the search
 * icon or the keyboard's search action, go to searchVideos, whose results fill recySearch inside
 * sliding_layout. The panel starts hidden, expands only when a search returns rows, and is hidden
 * again on failure, on an empty result or by llBack. Tapping a search result passes its indexcode
 * to AppUtils2.fetchAndShowImage.
 */
package com.rk.android.dongchangfu.ui.service.unified_video;

import app.json.CommonHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.UnifiedDeptListAdapter;
import com.rk.android.dongchangfu.adapter.UnifiedVideoAdapter;
import com.rk.android.dongchangfu.entity.UnifiedChildDept;
import com.rk.android.dongchangfu.entity.UnifiedDeptNew;
import com.rk.android.dongchangfu.entity.UnifiedVideoInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import request.DeptListCallback;
import request.DeptListRequest;

import app.callback.StringResultCallback;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 部门
 * ================================================
 * UnifiedDeptListFragmentNew
 */
public class UnifiedDeptListFragmentNew extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        TextView.OnEditorActionListener {


    /**
     * Hosts the search results; the code only ever sets it to HIDDEN or EXPANDED.
     */
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout sliding_layout;
    /**
     * Shows how many results the last non-empty search returned.
     */
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.recySearch)
    public RecyclerView recySearch;


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public UnifiedDeptListAdapter deptAdapter;
    public UnifiedVideoAdapter videoAdapter;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.unified_dept_list_fragment_new, container, false);
        return view;
    }

    @Override
    public void initView(View mainView) {

    }

    @Override
    public void initData() {

        // videoAdapter backs the search results in recySearch, and deptAdapter below backs the
        // department list in recyclerView.
        videoAdapter = new UnifiedVideoAdapter(mActivity, new ArrayList<>());
        recySearch.setLayoutManager(new LinearLayoutManager(mActivity));
        recySearch.setAdapter(videoAdapter);


        deptAdapter = new UnifiedDeptListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(deptAdapter);


        // Starts hidden so the department list is visible until a search returns rows.
        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);


    }

    @Override
    public void initListener() {
        etSearch.setOnEditorActionListener(this);
        refreshLayout.setOnRefreshListener(this);
        deptAdapter.setOnItemClickListener(this);

        // Taps on the list are blocked while a refresh or load is running, and the refresh header
        // is drawn without pushing the list content down.
        refreshLayout.setDisableContentWhenRefresh(true); // 刷新时禁止操作内容
        refreshLayout.setDisableContentWhenLoading(true); // 加载时禁止操作内容
        refreshLayout.setEnableHeaderTranslationContent(false);
        // A search result opens through the same AppUtils2.fetchAndShowImage call that
        // UnifiedChildDeptListActivity uses for leaf rows, keyed by the item's indexcode.
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UnifiedVideoInfo info = videoAdapter.getData().get(position);
                String indexcode = info.getIndexcode();
                AppUtils2.fetchAndShowImage(getActivity(), indexcode);
            }
        });


    }

    @SuppressLint("CheckResult")
    public final void searchVideos(String keywrods, boolean requiredShowLoading) {
        String sessionId = UserSession.getSessionId();

        // The keywords go to getAllVideoList together with the fixed values "1" and "10000", and
        // the raw response string comes back to the callback below.
        new RetrofitUtil_String(getActivity(), requiredShowLoading)
                .sendRequest(CommonHelper.createService(RequestService.class)
                                .getAllVideoList(sessionId, "1", "10000", keywrods),

                        new StringResultCallback() {
                            @Override
                            public void failed(String errorMsg) {
                                // An empty message shows no toast, but the panel is still hidden
                                // and the old results are dropped.
                                if (!TextUtils.isEmpty(errorMsg)) {
                                    ToastUtils2.showShortToast(errorMsg);
                                }
                                // The views are null-checked because the binding's unbind sets
                                // these fields to null, and the response can arrive after that.
                                if (sliding_layout != null) {
                                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                                }
                                videoAdapter.setNewData(null);
                            }

                            @Override
                            public void success(String dataString) {
                                // An empty body is treated as a failure with the no-data message,
                                // so it takes the same hide-and-clear path.
                                if (TextUtils.isEmpty(dataString)) {
                                    failed(getString(R.string.error_no_data));
                                    return;
                                }
                                UnifiedVideoInfo[] dataArray = CommonHelper.fromJsonClass(dataString, UnifiedVideoInfo[].class);
                                // If parsing yields null, nothing changes, and the panel and the
                                // earlier results stay as they were.
                                if (dataArray != null) {
                                    List<UnifiedVideoInfo> searchList = new ArrayList<>(Arrays.asList(dataArray));
                                    if (searchList.size() > 0) {
                                        if (sliding_layout != null) {
                                            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                                        }
                                        videoAdapter.setNewData(searchList);
                                        if (tvNum != null) {
                                            // For example, three matches show "3".
                                            tvNum.setText(searchList.size() + "");
                                        }
                                    } else {
                                        // An empty array asks the user for a more specific name
                                        // and hides the panel again.
                                        ToastUtils2.showShortToast("请尝试输入更详细的名称!");
                                        if (sliding_layout != null) {
                                            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                                        }
                                        videoAdapter.setNewData(null);

                                    }
                                }
                            }
                        }

                );


    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (refreshLayout != null) {
            // autoRefresh starts the refresh header and triggers onRefresh, so the department list
            // loads on first visibility rather than in initData.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The only place the department list is requested; null is passed as the second query
        // value, and DeptListCallback receives this fragment.
        String sessionId = UserSession.getSessionId();

        RequestService service = CommonHelper.createService(RequestService.class);
        DeptListRequest req = new DeptListRequest(this, getActivity(), false);
        req.sendRequest(service.getDeptList(sessionId, null), new DeptListCallback(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UnifiedDeptNew deptEntity = (UnifiedDeptNew) adapter.getData().get(position);


        // 跳转到下一级列表
        UnifiedChildDept mChildDept = new UnifiedChildDept();
        // UNIT_LEVEL "4" is fixed for every top-level department, so the child screen requests
        // level "5" first. cam_index_id becomes the INDEX_CODE it queries with, and dept_name
        // becomes its first title.
        mChildDept.setUNIT_LEVEL("4");
        mChildDept.setINDEX_CODE(deptEntity.getCam_index_id());
        mChildDept.setNAME(deptEntity.getDept_name());

        Intent intent = new Intent();
        // Must match the "key_entity" key read in UnifiedChildDeptListActivity.initData.
        intent.putExtra("key_entity", mChildDept);
        toActivity(UnifiedChildDeptListActivity.class, intent);
    }

    @OnClick({R.id.llBack, R.id.ivSearch})
    public void onViewClicked(View view) {

        // Back clears the search text and hides the panel, but the old results stay in
        // videoAdapter until the next search.
        if (view.getId() == R.id.llBack) {
            if (etSearch != null) {
                etSearch.setText("");
            }
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        } else if (view.getId() == R.id.ivSearch) {

            // Whitespace-only input trims to empty and sends nothing.
            String keywords = CommonHelper.trimmedEditText(etSearch);
            if (TextUtils.isEmpty(keywords)) {
                return;
            }
            searchVideos(keywords, true);
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 键盘搜索
            String keywords = CommonHelper.trimmedTextView(v);
            // Empty keywords return false and leave the action unconsumed; every other case,
            // including actions other than search, returns true.
            if (TextUtils.isEmpty(keywords)) {
                return false;
            }
            searchVideos(keywords, true);
        }


        return true;
    }
}
