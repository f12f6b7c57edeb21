/*
 * Shows a list of towns and lets the user find videos either by tapping a town or by typing a
 * keyword. A refresh, started automatically the first time the fragment is visible, requests the
 * town list and passes the response to TownListCallback; a town tap sends that town's video
 * request to TownVideosCallback. A keyword search fills the sliding panel's video list and count
 * within this class, and tapping a video passes its index code to AppUtils2.fetchAndShowImage.
 * initView has to run before initListener, because the listeners are set on the adapters it
 * creates.
 */
package com.rk.android.dongchangfu.ui.service.unified_video;

import app.json.CommonHelper;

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
import com.rk.android.dongchangfu.adapter.UnifiedVideoAdapter;
import com.rk.android.dongchangfu.entity.TownResp;
import com.rk.android.dongchangfu.entity.UnifiedVideoInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.unified_video.adapter.UnifiedTownAdapter;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import app.nav.AppUtils2;
import app.nav.UserSession;
import app.callback.StringResultCallback;
import app.util4.ToastUtils2;

import town.TownListCallback;
import town.TownVideosCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnifiedAllVideoNewListFragment extends BaseFragment implements OnRefreshListener, TextView.OnEditorActionListener {


    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout sliding_layout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recySearch)
    public RecyclerView recySearch;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    public UnifiedTownAdapter townAdapter;
    public UnifiedVideoAdapter videoAdapter;



    @Override
    public View getView( LayoutInflater inflater,   ViewGroup container) {
        // Inflated with attachToRoot false, so the container supplies only layout parameters and
        // is not given the view here.
        return inflater.inflate(R.layout.unified_all_video_list_fragment, container, false);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {
        etSearch.setOnEditorActionListener(this);
        refreshLayout.setOnRefreshListener(this);
        // While refreshing or loading the content takes no touches, and the header does not push
        // the content down.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);

        townAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,   View view, int position) {
                TownResp.Town item = townAdapter.getItem(position);
                if (item == null) {
                    return;
                }

                RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(getActivity(),false);
                RequestService requestService = (RequestService) CommonHelper.createService(RequestService.class);
                // A town whose code is "0" is sent with an empty code; the request asks for page 1
                // with a page size of Integer.MAX_VALUE.
                retrofitUtil.sendRequest(requestService.getTownVideos(UserSession.getToken(), 1,Integer.MAX_VALUE,"0".equals(item.getCode())?"":item.getCode()),new  TownVideosCallback(UnifiedAllVideoNewListFragment.this));

            }
        });
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,   View view, int position) {
                // position indexes the rows set by the last successful search, since only
                // searchVideos fills this adapter.
                UnifiedVideoInfo unifiedVideoInfo = (UnifiedVideoInfo) videoAdapter.getData().get(position);

                AppUtils2.fetchAndShowImage(UnifiedAllVideoNewListFragment.this.getActivity(),unifiedVideoInfo.getIndexcode());
            }
        });

    }

    @Override
    public void initView(  View rootView) {
        townAdapter = new UnifiedTownAdapter(new ArrayList<TownResp.Town>());
        recyclerView.setLayoutManager(new LinearLayoutManager( mActivity));
        recyclerView.setAdapter(townAdapter);

        videoAdapter = new UnifiedVideoAdapter(mActivity, new ArrayList<UnifiedVideoInfo>());
        recySearch.setLayoutManager(new LinearLayoutManager( mActivity));
        recySearch.setAdapter(videoAdapter);
        // The result panel starts hidden and is opened only by a search that returns at least one
        // video.
        sliding_layout.setPanelState(PanelState.HIDDEN);

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // autoRefresh shows the header and triggers onRefresh, which loads the town list.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.llBack,   R.id.ivSearch})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.llBack) {
            // Back clears the keyword and hides the panel but leaves the last results in the
            // adapter.
            if (etSearch != null) etSearch.setText("");
            sliding_layout.setPanelState(PanelState.HIDDEN);
        } else if (view.getId() == R.id.ivSearch) {
            String keyword = CommonHelper.trimmedText(etSearch);
            if (TextUtils.isEmpty(keyword)) return;
            searchVideos(keyword,true);
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
        if (action == EditorInfo.IME_ACTION_SEARCH) {

            String keyword = CommonHelper.trimmedText(view);
            // An empty keyword returns false so the search action is not consumed; every other
            // action, search or not, returns true.
            if (TextUtils.isEmpty(keyword)) return false;
            searchVideos(keyword,true);

        }
        return true;
    }

    public final void searchVideos(String keyword,boolean showLoading){
        RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(getActivity(),showLoading);
        RequestService requestService = (RequestService) CommonHelper.createService(RequestService.class);
        retrofitUtil.sendRequest(requestService.getAllVideoList(UserSession.getToken(), "1", "10000",keyword), new StringResultCallback() {
            @Override
            public void failed(String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils2.showShortToast(errorMsg);
                }

                // The view fields are checked for null because unbind clears them, and the
                // response can arrive after that.
                if (sliding_layout != null) {
                    sliding_layout.setPanelState(PanelState.HIDDEN);
                }
                videoAdapter.setNewData(null);
            }
            @Override
            public void success(String jsonStr) {

                if (TextUtils.isEmpty(jsonStr)) {
                    // An empty body takes the failure path, with the no-data string as the toast.
                    failed(getString(R.string.error_no_data));
                    return;
                }
                UnifiedVideoInfo[] array = (UnifiedVideoInfo[]) CommonHelper.fromJsonClass(jsonStr,UnifiedVideoInfo[].class);

                // If parsing yields null, the panel and the list are left as they were.
                if (array!=null) {
                    List<UnifiedVideoInfo> unifiedVideoInfoList = new ArrayList<UnifiedVideoInfo>(
                            Arrays.asList(array));
                    // Results open the panel and show their count; an empty array instead asks for
                    // a more detailed name, hides the panel and clears the list.
                    if (unifiedVideoInfoList.size() > 0) {
                        if (sliding_layout != null) {
                            sliding_layout.setPanelState(PanelState.EXPANDED);
                        }
                        videoAdapter.setNewData(unifiedVideoInfoList);
                        if (tvNum != null) {
                            tvNum.setText(unifiedVideoInfoList.size() + "");
                        }
                    }else {
                        ToastUtils2.showShortToast("请尝试输入更详细的名称!");
                        if (sliding_layout != null) {
                            sliding_layout.setPanelState(PanelState.HIDDEN);
                        }
                        videoAdapter.setNewData(null);
                    }

                }

            }
        });


    }

    @Override
    public void onMessageEvent( MessageEvent event) {

    }

    @Override
    public void onRefresh( RefreshLayout refreshLayout) {
        RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(getActivity(),false);
        RequestService requestService = (RequestService) CommonHelper.createService(RequestService.class);
        retrofitUtil.sendRequest(requestService.getTownList(UserSession.getToken()), new  TownListCallback(this));
    }
}
