/*
 * Shows one paged list of events filtered by a state key from the fragment arguments, and opens a
 * detail screen for a tapped row. Every refresh or load-more first fetches a token and then passes
 * it to requestEventList, which asks for the current page at 10 rows and either replaces or
 * appends the adapter's data. The inherited page counter is shared by both steps: onRefresh sets
 * it to 1, onLoadMore increments it, and each failure callback steps it back. A MessageEvent whose
 * what is 100241 starts a new refresh.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.fragment;

import app.json.CommonHelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.module_oa.entity.AwsToken;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.RequestEltaLinService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectEventDealDetailActivity;
import com.rk.android.dongchangfu.ui.service.eltalin.adapter.YQEventStateAdapter;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQEventInfo;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.MsgResult;
import com.rk.android.library.http.RetrofitUtil_String;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import prefs.AppChannel;

import app.callback.StringResultCallback;

import retrofit2.Call;

import app.nav.UserSession;

import app.util4.ToastUtils2;

/**
 *
 * 疫情事件状态Fragment
 */

public class EltaLinEventStateFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public YQEventStateAdapter adapter;

    /**
     * Lets code that holds only a fragment reference, such as the anonymous item click listener,
     * call this fragment's toActivity with a prepared intent and a target class.
     */
    public static void startActivityFromFragment(EltaLinEventStateFragment fragment, Class<?> cls, Intent intent) {
        fragment.toActivity(cls,intent);
    }

    /**
     * Sent with every list request; it is read from the "key_entity" argument in initData and
     * stays null until then.
     */
    public String stateKey;
    //获取实例
    public static EltaLinEventStateFragment getInstance(String type){
        // Stores type in the arguments Bundle under "key_entity" rather than in a field, so
        // initData can read it back; framework-recreated fragments keep their arguments.
        EltaLinEventStateFragment fragment = new EltaLinEventStateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_entity",type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_yq_event_state, container, false);
    }

    @Override
    public void initView(View view) {
        ;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // autoRefresh shows the header and calls onRefresh, so the first load happens when the
        // page first becomes visible, not in initData.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        // Needs the arguments set by getInstance; a fragment built without them has no Bundle
        // here.
        stateKey = getArguments().getString("key_entity");
        adapter = new YQEventStateAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Blocks touches on the list while a refresh or load-more is running, so rows can't be
        // tapped while they are being replaced or appended.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // adapter here is the listener's parameter, not the field; getItem returns null
                // for a position outside the data, hence the check.
                YQEventInfo info = (YQEventInfo) adapter.getItem(position);
                if(info == null){
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("processInstId",info.getProcessInstId());
                intent.putExtra("taskInstId",info.getTaskId());
                // openState goes out as a String, so the detail screen has to read it as a string
                // extra.
                intent.putExtra("openState",String.valueOf(info.getOpenState()));
                startActivityFromFragment(EltaLinEventStateFragment.this, ProjectEventDealDetailActivity.class,intent);
            }
        });

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if(event.getMsgWhat() == 100241){
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh restarts at page 1; a new token is fetched before every list request.
        page = 1;
        requestAwsToken();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so requestEventList asks for the next page; a failure
        // undoes this.
        page ++;
        requestAwsToken();
    }


    /**
     * Builds the token request from the stored user key and secret, the device address and fixed
     * language, client and flag values. On success the token goes to loadEventList. Every failure
     * path goes through failed, which rolls back page, stops both indicators and shows the
     * message.
     */
    public final void requestAwsToken() {
        String key = UserSession.getKey();
        String secret = UserSession.getSecret();
        String languageCode = "cn";
        String client = "mobileweb";
        String deviceCode = AppChannel.getDeviceIp();
        String isLanguageMultiple = "2";
        RequestService service = CommonHelper.createService(RequestService.class);
        Call<String> call = service.getAwsToken(key, secret,languageCode,client,deviceCode,isLanguageMultiple);
        new RetrofitUtil_String(mActivity,false).sendRequest(call, new StringResultCallback() {
            @Override
            public void failed(String msg) {
                // Only pages above 1 are rolled back, so page never drops below 1. For example, a
                // load-more that moved page from 2 to 3 and failed returns it to 2, and the next
                // load-more asks for 3 again.
                if(page > 1){
                    page--;
                }
                // The field is null once the views are unbound, so a response that arrives after
                // the view is gone only shows the toast.
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                ToastUtils2.showShortToast(msg);
            }

            @Override
            public void success(String result) {
                // The response is wrapped twice: tokenResult.getResult() is the token payload, and its
                // own getResult() holds a status string where "error" means failure.
                MsgResult<AwsToken> tokenResult = (MsgResult<AwsToken>) CommonHelper.fromJsonType(result, new TypeToken<MsgResult<AwsToken>>(){}.getType());
                if(tokenResult != null && tokenResult.getResult() != null){
                    AwsToken awsToken = tokenResult.getResult();
                    // An "error" status and an empty sid both end in failed with the payload's own
                    // message; only a non-empty sid goes on to the list request.
                    if(awsToken.getResult().equals("error")){
                        failed(awsToken.getMsg());
                    }else {
                        String token = awsToken.getData().getSid();
                        if(TextUtils.isEmpty(token)){
                            failed(awsToken.getMsg());
                        }else {
                            loadEventList(EltaLinEventStateFragment.this, token);
                        }
                    }
                }else {
                    failed("\u83b7\u53d6TOKEN\u5931\u8d25");
                }

            }
        });
    }


    /**
     * Static route from the token callback into requestEventList on the given fragment.
     */
    public static void loadEventList(EltaLinEventStateFragment fragment, String token){
        fragment.requestEventList(token);
    }


    /**
     * 请求疫情事件列表
     * */
    public final void requestEventList(String token) {
        // Sends the fixed service name, the token, stateKey, an empty string, the current page and
        // a page size of 10.
        RequestEltaLinService apiStores = RequestUtil.getInstance().requestOA().create(RequestEltaLinService.class);
        Call<String> call = apiStores.GetEventDealList("com.actionsoft.apps.rockontrol.yqfk_list",token,stateKey,"",page, 10);
        new RetrofitUtil_String(mActivity,false).sendRequest(call, new StringResultCallback() {
            @Override
            public void failed(String msg) {
                if(page > 1){
                    page--;
                }
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                ToastUtils2.showShortToast(msg);
            }

            @Override
            public void success(String result) {
                Log.e("http","response"+result);
                // Both indicators are stopped before parsing, so they end even when the body turns
                // out to be unusable.
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                MsgResult<List<YQEventInfo>> eventsResult = (MsgResult<List<YQEventInfo>>) CommonHelper.fromJsonType(result, new TypeToken<MsgResult<List<YQEventInfo>>>() {}.getType());
                // An empty or unparseable first page clears the rows and shows the empty view.
                // failed also runs here, which shows its toast and leaves page at 1.
                if(page == 1 && ( eventsResult== null || eventsResult.getResult() == null || eventsResult.getResult().size() <= 0)){
                    failed("\u6682\u65e0\u4e8b\u4ef6");
                    adapter.setNewData(new ArrayList<>());
                    adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_empty_listview,null));
                    return;
                }
                //成功
                if(page == 1){
                    // Page 1 replaces all rows and later pages append. A later page that comes
                    // back null or empty adds nothing, and page keeps its new value.
                    adapter.setNewData(eventsResult.getResult());
                }else if(eventsResult != null && eventsResult.getResult() != null){
                    adapter.addData(eventsResult.getResult());
                }
            }
        });
    }




}
