package click;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.ui.home.HomeNewFragment;
import com.rk.android.dongchangfu.ui.home.MyEventListActivity;
import com.rk.android.dongchangfu.ui.home.PublicReportActivity;

/**
 * The two home cards: 我要举报 (position 0) opens the public report, 事件跟踪 (position 1) the list
 * of my reported events.
 */
public class BusItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeNewFragment fragment;

    public BusItemClickListener(HomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            HomeNewFragment.openActivity(fragment, PublicReportActivity.class, new Intent());
        } else if (position == 1) {
            HomeNewFragment.openActivity(fragment, MyEventListActivity.class, new Intent());
        }
    }
}
