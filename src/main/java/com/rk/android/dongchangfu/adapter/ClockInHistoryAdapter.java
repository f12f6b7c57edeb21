/*
 * Binds one clock-in record to a row of the history list. From substrings of the record's state
 * name it picks the circle glyph, the circle colour, which views are visible and the labels. The
 * branches are tried in order: normal, flow (流水), missed/late/early, then night. The first match
 * wins, so a name containing both 正常 and 迟到 is drawn as normal. Inside the normal and
 * missed/late/early branches, a second substring test picks the half-day slot, which sets the 上 or
 * 下 glyph and the fixed time shown in the remark.
 */
package com.rk.android.dongchangfu.adapter;

import app.json.CommonHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ClockInHistory;

public class ClockInHistoryAdapter extends BaseQuickAdapter<ClockInHistory, BaseViewHolder> {

    public ClockInHistoryAdapter() {
        super(R.layout.clockin_history_item);
    }

    @Override
    public void convert(BaseViewHolder helper, ClockInHistory item) {
        // Visibility is set again in each branch because rows are recycled, and a row last used
        // for a flow or night record may still have views hidden.
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvRemark = helper.getView(R.id.tvRemark);
        TextView tvAddress = helper.getView(R.id.tvAddress);
        TextView tvType = helper.getView(R.id.tvType);
        TextView tvTypeName = helper.getView(R.id.tvTypeName);
        TextView tvOutRemark = helper.getView(R.id.tvOutRemark);
        LinearLayout llStateLayout = helper.getView(R.id.llState);

        // The state name is read without a null check, so every record must carry one.
        String stateName = item.getStateName();
        String typeName = item.getTypeName();
        ///按状态名区分：正常、流水、漏卡/迟到/早退、夜查
        if (stateName.contains("正常")) {
            tvTime.setVisibility(View.VISIBLE);
            llStateLayout.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.VISIBLE);

            // The slot tests run morning before afternoon. If none matches, the glyph, time,
            // remark and type texts are not written in this bind.
            if (stateName.contains("上午上班")) {
                tvState.setText("上");
                tvTime.setText("打卡时间 " + item.getClockTime());
                tvRemark.setText("（上午上班时间08:30）");
                // The slot words are stripped so that tvType holds only the status word. For
                // example, 上午上班正常 gives 上 in the circle, 打卡时间 plus the clock time, the 08:30
                // remark and 正常 as the type.
                tvType.setText(stateName.replace("上午上班",""));
            } else if (stateName.contains("上午下班")) {
                tvState.setText("下");
                tvTime.setText(CommonHelper.newBuilderSingle("打卡时间 ").append(item.getClockTime()).toString());
                tvRemark.setText("（上午下班时间12:00）");
                tvType.setText(stateName.replace("上午下班",""));
            } else if (stateName.contains("下午上班")) {
                tvState.setText("上");
                tvTime.setText(CommonHelper.newBuilderSingle("打卡时间 ").append(item.getClockTime()).toString());
                tvRemark.setText("（下午上班时间13:30）");
                tvType.setText(stateName.replace("下午上班",""));
            } else if (stateName.contains("下午下班")) {
                tvState.setText("下");
                tvTime.setText(CommonHelper.newBuilderSingle("打卡时间 ").append(item.getClockTime()).toString());
                tvRemark.setText("（下午下班时间17:30）");
                tvType.setText(stateName.replace("下午下班",""));
            }
            tvTypeName.setText(typeName);
            tvState.setBackgroundResource(R.drawable.circle_blue);
            // The outing reason is written only when a remark exists. An empty or null remark
            // clears tvOutRemark.
            if(!TextUtils.isEmpty(item.getRemark())){
                tvOutRemark.setText(CommonHelper.newBuilderSingle("外出原因：").append(item.getRemark()).toString());
            } else {
                tvOutRemark.setText(null);
            }
        } else if (stateName.contains("流水")) {
            // A flow record is a repeated punch. The time and state layout are hidden and the
            // remark carries the whole message with the clock time in front. The circle text, type
            // and outing remark are cleared and the circle turns grey.
            tvTime.setVisibility(View.GONE);
            llStateLayout.setVisibility(View.GONE);
            tvRemark.setVisibility(View.VISIBLE);

            tvRemark.setText(item.getClockTime() + "已经打过卡了,上班时间以最早打卡时间为准，本次仅计入打卡流水");
            tvState.setText(null);
            tvType.setText(null);
            tvOutRemark.setText(null);
            tvState.setBackgroundResource(R.drawable.circle_gray);
        } else if ( stateName.contains("漏卡") || stateName.contains("迟到")||stateName.contains("早退")) {
            tvTime.setVisibility(View.VISIBLE);
            llStateLayout.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.VISIBLE);

            if (stateName.contains("上午上班")) {
                tvTime.setText(CommonHelper.newBuilderSingle("打卡时间 ").append(item.getClockTime()).toString());
                tvRemark.setText("（上午上班时间08:30）");
                tvType.setText(stateName.replace("上午上班",""));
                tvState.setText("上");
            } else if (stateName.contains("上午下班")) {
                tvTime.setText(CommonHelper.newBuilderSingle("打卡时间 ").append(item.getClockTime()).toString());
                tvRemark.setText("（上午下班时间12:00）");
                tvType.setText(stateName.replace("上午下班",""));
                tvState.setText("下");
            } else if (stateName.contains("下午上班")) {
                tvTime.setText(CommonHelper.newBuilderSingle("打卡时间 ").append(item.getClockTime()).toString());
                tvRemark.setText("（下午上班时间13:30）");
                tvType.setText(stateName.replace("下午上班",""));
                tvState.setText("上");
            } else if (stateName.contains("下午下班")) {
                tvTime.setText(CommonHelper.newBuilderSingle("打卡时间 ").append(item.getClockTime()).toString());
                tvRemark.setText("（下午下班时间17:30）");
                tvType.setText(stateName.replace("下午下班",""));
                tvState.setText("下");
            }
            tvTypeName.setText(typeName);
            tvState.setBackgroundResource(R.drawable.circle_red);
            if(!TextUtils.isEmpty(item.getRemark())){
                tvOutRemark.setText(CommonHelper.newBuilderSingle("外出原因：").append(item.getRemark()).toString());
            } else {
                tvOutRemark.setText(null);
            }
        }  else if ( stateName.contains("夜")) {
            tvTime.setVisibility(View.VISIBLE);
            llStateLayout.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.GONE);
            tvTime.setText("打卡时间 "+item.getClockTime());
            tvState.setText("夜");
            tvType.setText(stateName);
            tvTypeName.setText(typeName);
            tvState.setBackgroundResource(R.drawable.circle_black);
            if(!TextUtils.isEmpty(item.getRemark())){
                tvOutRemark.setText(CommonHelper.newBuilderSingle("夜查原因：").append(item.getRemark()).toString());
            } else {
                tvOutRemark.setText(null);
            }
        }
        // Runs after whichever branch was taken, including when none matched.
        tvAddress.setText(item.getAddress());
    }
}
