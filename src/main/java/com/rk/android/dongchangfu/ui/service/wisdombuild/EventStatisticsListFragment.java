/*
 * Shows one statistics list for a tab page, with its mode taken from the "key_entity" integer
 * argument. Mode 0 hides tvUp and requests the event list data. Any other value shows tvUp and
 * requests the close-rate data. Both requests use the current user id, and each result goes to an
 * EventStatisticsListCallback wrapping this fragment. The list view gets an EventStatisticsAdapter
 * built with the same mode.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.view.MyListView;
import com.rk.android.library.entity.MessageEvent;

import app.eventstats.EventStatisticsListCallback;
import app.eventstats.EventStatisticsListRequest;

import adapter.EventStatisticsAdapter;

import app.nav.UserSession;

public class EventStatisticsListFragment extends BaseFragment {

    @BindView(R.id.tvUp)
    public TextView tvUp;
    @BindView(R.id.tvNow)
    public TextView tvNow;
    @BindView(R.id.tvJieAnLv)
    public TextView tvJieAnLv;
    @BindView(R.id.lvRank)
    public MyListView lvRank;

    public EventStatisticsAdapter adapter;

    /**
     * Set from the arguments in initView; 0 selects the event list and any other value the
     * close-rate list.
     */
    public int entityType;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.event_statistics_list_fragment, container, false);
    }

    @Override
    public void initView(View view) {
        // The arguments must be set, as PagerAdapter.getItem does; a fragment created without them
        // fails here.
        entityType = getArguments().getInt("key_entity");
    }

    @Override
    public void initData() {
        if (entityType == 0) {
            tvUp.setVisibility(View.GONE);
            EventStatisticsListRequest httpRequest = new EventStatisticsListRequest(this, getActivity(), false);
            httpRequest.sendRequest(RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getEventListData(UserSession.getUserId()), new EventStatisticsListCallback(this));
        } else {
            tvUp.setVisibility(View.VISIBLE);
            EventStatisticsListRequest httpRequest = new EventStatisticsListRequest(this, getActivity(), false);
            httpRequest.sendRequest(RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getEventJieAnLvData(UserSession.getUserId()), new EventStatisticsListCallback(this));
        }
        // The adapter takes the same mode so its rows match the list that was requested.
        adapter = new EventStatisticsAdapter(getActivity(), entityType);
        lvRank.setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
