/*
 * Renders each attachment row with an icon that FileOpener picks from the file extension, and a
 * label made of the file name, the extension, two spaces and the size in parentheses, with the
 * size formatted by FileOpener.
 */
package com.rk.android.dongchangfu.ui.service.major_project.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PicEntity;

import java.util.List;

import app.util4.FileOpener;

public class ObserveFileAdapter extends BaseQuickAdapter<PicEntity, BaseViewHolder> {

    public ObserveFileAdapter(@Nullable List<PicEntity> data) {
        super(R.layout.item_major_project_observe_file, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PicEntity item) {
        ImageView ivFileIcon = (ImageView) helper.getView(R.id.ivFileIcon);
        ivFileIcon.setImageResource(FileOpener.getFileIcon(item.getExtName()));

        String fileSize = FileOpener.formatFileSize(item.getFileSize());
        // No separator is added between the name and the extension, so any dot must already be
        // part of one of them.
        helper.setText(R.id.tvFileName, item.getFileName() + item.getExtName() + "  (" + fileSize + ")");
    }
}
