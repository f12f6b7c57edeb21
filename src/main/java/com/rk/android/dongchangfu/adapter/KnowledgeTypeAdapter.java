/*
 * Shows a list of Knowledge entries, one knowledge_type_item row each, writing only the entry's
 * name into tvName.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Knowledge;

import java.util.List;

/**
 * 知识分类
 */
public class KnowledgeTypeAdapter extends BaseQuickAdapter<Knowledge, BaseViewHolder> {



    /**
     * The list may be null and goes straight to BaseQuickAdapter as the row data.
     */
    public KnowledgeTypeAdapter( @Nullable List<Knowledge> knowledges) {
        super(R.layout.knowledge_type_item, knowledges);

    }

    @Override
    public void convert(BaseViewHolder helper, final Knowledge knowledge) {
        helper.setText(R.id.tvName,knowledge.getName());
    }



}
