package com.rk.android.module_yingji.ui.event.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.ui.event.entity.EventRecord;

import java.util.List;

/**
 * 检查事件列表：企业、检查内容、检查人、检查时间，以及所在环节（打开列表的菜单名，空则不显示）
 */
public class EventListAdapter extends BaseQuickAdapter<EventRecord, BaseViewHolder> {

    public String statusName;

    public EventListAdapter(@Nullable List<EventRecord> data, String statusName) {
        super(R.layout.module_yingji_item_event_list, data);
        this.statusName = statusName;
    }

    @Override
    public void convert(BaseViewHolder helper, EventRecord item) {
        EventRecord.ExamineRecordBean record = item.getExamineRecord();
        helper.setText(R.id.tvCompanyName, record.getCompanyName());
        helper.setText(R.id.tvContent, record.getExamineContent());
        helper.setText(R.id.tvPeople, record.getRummagerName());
        helper.setText(R.id.tvTime, record.getCreateTime());
        //检查结果  0：随手拍；1：检查表
        helper.setText(R.id.tvSource, "0".equals(record.getExamineType()) ? "随手拍" : "检查表");
        if (TextUtils.isEmpty(statusName)) {
            helper.setGone(R.id.tvStatus, false);
        } else {
            helper.setGone(R.id.tvStatus, true);
            helper.setText(R.id.tvStatus, statusName);
        }
    }
}
