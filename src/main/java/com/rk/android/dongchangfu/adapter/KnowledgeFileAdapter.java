/*
 * Lists Knowledge files, showing each name followed by the type suffix that FileOpener derives
 * from the item's URL.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Knowledge;

import java.util.List;

import app.util4.FileOpener;

public class KnowledgeFileAdapter extends BaseQuickAdapter<Knowledge, BaseViewHolder> {

    public KnowledgeFileAdapter(@Nullable List<Knowledge> data) {
        super(R.layout.knowledge_file_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Knowledge item) {
        // The suffix comes from the URL, not the name, so the shown label depends on both fields.
        helper.setText(R.id.tvName, item.getName() + FileOpener.getFileTypeSuffix(item.getUrl()));
    }
}
