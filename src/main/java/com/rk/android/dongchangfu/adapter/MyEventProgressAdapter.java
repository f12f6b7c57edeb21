/*
 * Draws an event's handling history as a vertical timeline, one node per step with time, executor,
 * action and opinion. The node shape, the connector below and the time color mark the last row.
 * The connector above the first row is made transparent, so the timeline starts and ends cleanly.
 */
package com.rk.android.dongchangfu.adapter;

import app.json.CommonHelper;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MyEventProgressBean;

/**
 * 事件进度
 */
public class MyEventProgressAdapter extends BaseQuickAdapter<MyEventProgressBean, BaseViewHolder> {

    public Activity activity;
    public MyEventProgressAdapter(Activity activity){
        super(R.layout.item_my_event_progress);
        this.activity=activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MyEventProgressBean item) {
        View view = helper.getView(R.id.view);
        View view1 = helper.getView(R.id.view1);
        View view2 = helper.getView(R.id.view2);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvPerson = helper.getView(R.id.tvPerson);
        TextView tvHandle = helper.getView(R.id.tvHandle);
        TextView tvSuggest = helper.getView(R.id.tvSuggest);

        tvTime.setText(CommonHelper.newBuilder("").append(item.getTime()).toString());
        tvPerson.setText("执行人:" + item.getPerson());
        tvHandle.setText("执行操作:" + item.getHandle());
        // The opinion is parsed as HTML and then joined into a plain string, so its markup is
        // stripped and any styling is lost.
        tvSuggest.setText("处理意见:" + Html.fromHtml(item.getSuggest()));

        // The last row uses shape2, hides view2 and shows its time in black. Every other row uses
        // shape1, keeps view2 and shows its time in the primary color.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            view1.setBackgroundResource(R.drawable.my_event_progress_node_shape2);
            view2.setVisibility(View.GONE);
            CommonHelper.setTextColorFromActivity(activity, R.color.black, tvTime);
        } else {
            view1.setBackgroundResource(R.drawable.my_event_progress_node_shape1);
            view2.setVisibility(View.VISIBLE);
            CommonHelper.setTextColorFromActivity(activity, R.color.colorPrimary, tvTime);
        }

        if (helper.getAdapterPosition()==0){
            view.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }else {
            view.setBackgroundColor(activity.getResources().getColor(R.color.line));
        }
    }
}
