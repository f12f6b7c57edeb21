/*
 * Shows a paged list of project news under a banner header, using a refresh layout for pull to
 * refresh and load more. A refresh sets page to 1 and calls loadNews, and also asks for hot news,
 * whose answer goes to HotNewsCallback with this fragment. Load more raises page and calls
 * loadNews. loadNews replaces the list on page 1, appends on later pages, and steps page back when
 * a later page fails. A click posts a share event and remembers the item, so that on resume its
 * view count rises by one.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import app.json.CommonHelper;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import response.HotNewsCallback;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.ServerSettings;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.ProjectNewAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectNewBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.view.CustomLinearLayoutManager;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;


import app.callback.StringResultCallback;

import org.greenrobot.eventbus.EventBus;

import app.util4.ToastUtils2;

public class MajorProjectNewsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,OnRefreshListener,OnBannerListener,OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    /**
     * Category id sent with both the news list request and the hot news request.
     */
    public String categoryId="2c90e494695c817501699ad5be74000a";
    public ProjectNewAdapter adapter;
    /**
     * Banner inside the list header. It stays null until initData runs, which is why onStart and
     * onStop check it.
     */
    public Banner banner;


    /**
     * 获取要显示的view
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_major_project_news, container, false);
    }

    @Override
    public void initData() {
        // initListener registers the item click on this adapter, so the adapter has to exist
        // before that runs.
        adapter=new ProjectNewAdapter(getActivity());
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);


        // The header is added to the adapter, so it scrolls with the news rows and sits above
        // them.
        View headview=LayoutInflater.from(getActivity()).inflate(R.layout.headview_project_new,null);
        adapter.addHeaderView(headview);
        ImageView ivBanner=(ImageView)headview.findViewById(R.id.ivBanner);
        LinearLayout llBanner=(LinearLayout)headview.findViewById(R.id.llBanner);

        banner = (Banner) headview.findViewById(R.id.banner);


    }

    @Override
    public void initView(View view) {

    }

    /**
     * 为控件添加监听器
     */
    @Override
    public void initListener() {

        // Both gestures come back to this fragment, in onRefresh and onLoadMore.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表


        adapter.setOnItemClickListener(this);


    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The null check covers a first-visible call made while no view is bound. autoRefresh
        // makes the layout call onRefresh, which loads page 1.
        if(refreshLayout!=null){
            refreshLayout.autoRefresh(); //自动刷新

        }
    }

    public final void loadNews(){
        // Sends the current page and pageSize, so page must already be set: 1 for a fresh list,
        // higher to append.
        new RetrofitUtil_String(getActivity(),false).sendRequest(
                CommonHelper.createService(RequestService.class).ProjectNewsList(categoryId,page,pageSize),
                new StringResultCallback() {
                    @Override
                    public void failed(String msg) {
                        // Both finishes are called because one callback serves both a refresh and
                        // a load more.
                        if(refreshLayout!=null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // The user may have left before the answer came: a fragment off its
                        // activity has no strings to read nor an activity to inflate with.
                        if(getActivity()==null){
                            return;
                        }
                        // 加载更多失败时回退页码
                        if(page>1){
                            page-=1;
                            ToastUtils2.showShortToast(getString(R.string.error_page_end));
                            return;
                        }
                        if(!TextUtils.isEmpty(msg)){
                            ToastUtils2.showShortToast(msg);
                        }
                        // Only a failed first page replaces the list with the empty view.
                        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_listview,null));

                    }

                    @Override
                    public void success(String data) {
                        if(refreshLayout!=null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Left before the answer came, as in failed.
                        if(getActivity()==null){
                            return;
                        }
                        if(TextUtils.isEmpty(data)){
                            // An empty body is treated as a failure with the no data message, so
                            // the page rollback and empty view rules above apply to it.
                            failed(getResources().getString(R.string.error_no_data));
                            return ;
                        }
                        ProjectNewBean bean= GsonUtils.fromJson(data,ProjectNewBean.class);
                        // A null result list leaves the adapter and page untouched.
                        if(bean.getResult()!=null){
                            if(page==1){
                                if(bean.getResult().size()>0){
                                    adapter.setNewData(bean.getResult());
                                }else{
                                    adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_listview,null));
                                }
                            }else{
                                // An empty later page only shows the end of list toast. Unlike a
                                // failure, it does not lower page.
                                if(bean.getResult().size()>0){
                                    adapter.addData(bean.getResult());
                                }else{
                                    ToastUtils2.showShortToast(getString(R.string.error_page_end));
                                }
                            }

                        }

                    }

                });
    }

    /**
     * Item opened by the most recent click. onResume matches it by oid to raise its view count.
     */
    public ProjectNewBean.ResultBean lastClickedResult;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Position i indexes adapter.getData().
        ProjectNewBean.ResultBean bean=(ProjectNewBean.ResultBean) adapter.getData().get(i);
        lastClickedResult=bean;
        String shareTitle=bean.getDocTitle();
        // The share link is the portal base from ServerSettings, then the news page path, then the
        // item's oid. It is posted with the title under event code 100017.
        String shareUrl= CommonHelper.newBuilderSingle(ServerSettings.get("base.portal.wp") + "h5/news.html?type=2&id=")
                .append(bean.getOid())
                .toString();
        EventBus.getDefault().post(new MessageEvent(100017,shareUrl,shareTitle));
    }



    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts over from page 1 and also reloads the hot news for the same category.
        page=1;
        loadNews();

        new RetrofitUtil_String(getActivity(),false).sendRequest(
                CommonHelper.createService(RequestService.class).ProjectHotNewsList(categoryId),
                new HotNewsCallback(MajorProjectNewsFragment.this));

    }

    @Override
    public void OnBannerClick(int position) {

    }
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page+=1;
        loadNews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows the visible lifetime: it starts on onStart and stops on onStop.
        if(banner!=null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(banner!=null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from an opened item, the first item whose oid matches has its stored view
        // count raised by one. The list shows the visit without a reload.
        if(lastClickedResult==null){
            return ;
        }
        if(adapter==null){
            return ;
        }
        for(ProjectNewBean.ResultBean result:adapter.getData()){
            if(result.getOid().equals(lastClickedResult.getOid())){
                result.setViews(result.getViews()+1);
                break;
            }
        }
        // The whole list is redrawn, even when no item matched.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onMessageEvent(MessageEvent event) {

    }

}
