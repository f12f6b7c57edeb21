/*
 * Lets the user walk down a tree of pollution types, fetching each level from the server by parent
 * id, and returns the chosen type to the caller. typeStack holds the path from a blank root entry
 * to the current level. The message handler (going down) and doBack (going up) change it together
 * with parentId, which then holds the id of the last entry. Each level change calls
 * listView.setRefreshing. Its listener, onRefresh, sends the getPolluteType request for the
 * current parentId and hands the reply to a PolluteTypeCallback.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PolluteType;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import adapter.PolluteTypeAdapter;

import events.PolluteTypeCallback;

import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.LinkedList;

public class SelectPolluteTypeActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {


    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;
    @BindView(R.id.lvTask)
    public PullToRefreshListView listView;

    public int parentId = 0;
    /**
     * initData pushes one blank PolluteType as the root, and doBack never pops below it, so doBack
     * cannot empty the stack.
     */
    public LinkedList<PolluteType> typeStack = new LinkedList<PolluteType>();
    public PolluteTypeAdapter adapter;
    public PolluteType selectedType;


    @OnClick(R.id.rlBack)
    public void back() {
        doBack();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {

        new RetrofitUtil_String(this, false).sendRequest(CommonHelper.createRetrofitReport(RequestService.class).getPolluteType(parentId), new PolluteTypeCallback(this));
    }

    /**
     * With more than one entry, pops the current level and reloads. For example, [root, A, B]
     * becomes [root, A], parentId becomes A's id and the confirm bar is hidden. At the root it
     * closes the screen instead.
     */
    public void doBack() {
        if (typeStack.size() > 1) {//返回上一级
            typeStack.removeLast();
            parentId = typeStack.getLast().getId();
            rlOperateTxt.setVisibility(View.GONE);
            listView.setRefreshing();
            return;
        }
        doFinish();
    }


    @Override
    public void doRightTv1() {
        super.doRightTv1();
        // Confirm is refused until the selection event has set selectedType.
        if (selectedType == null) {
            ToastUtils2.showShortToast("请选择污染类型");
            return;
        }
        typeStack.clear();
        Intent intent = new Intent();
        intent.putExtra("entity_key", selectedType);
        setResult(RESULT_OK, intent);
        doFinish();
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        setTitle("污染类型");
        typeStack.add(new PolluteType());
        adapter = new PolluteTypeAdapter(this, new ArrayList<PolluteType>());
        //设置模式为下拉刷新
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // 设置刷新事件监听
        listView.setOnRefreshListener(this);
        //为ListView设置Adapter
        listView.setAdapter(adapter);
        //开始刷新
        listView.setRefreshing();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    @Override
    public int setLayout() {
        return R.layout.entinspection_activity;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100293: {//进入下一级
                PolluteType polluteType = (PolluteType) event.getMsgObj();
                // Going down pushes the tapped type and makes it the parent for the next request.
                // It also shows the confirm bar with its label, which doBack hides again.
                if (polluteType != null) {//列表刷新，添加到栈中
                    typeStack.add(polluteType);
                    parentId = polluteType.getId();
                    listView.setRefreshing();
                    rlOperateTxt.setVisibility(View.VISIBLE);
                    setRightTv1("确定");
                }
            }
            break;
            case 100292: {//选中类型
                selectedType = (PolluteType) event.getMsgObj();
            }
            break;
        }
    }
}
