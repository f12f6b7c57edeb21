package com.rk.android.module.grid.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.module.grid.R;

import java.util.List;

import app.image.ImageLoader2;

import app.util4.FileOpener;
import app.util4.FileOpenUtil;

/**
 * 附件列表适配器：type 0 为添加按钮，1 图片，2 视频，3 文档；isDelete 时附件显示删除图标
 */
public class ReportFileNewAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {

    public boolean isDelete;

    public ReportFileNewAdapter(@Nullable List<FileInfo> data, boolean isDelete) {
        super(R.layout.module_yingji_item_attachment, data);
        this.isDelete = isDelete;
    }

    /**
     * 是否可编辑（显示删除图标），刷新全部行
     */
    public void setEditable(boolean editable) {
        this.isDelete = editable;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, FileInfo item) {
        ImageView ivAdd = helper.getView(R.id.ivAdd);
        RelativeLayout rlContent = helper.getView(R.id.rlContent);
        ImageView ivPicture = helper.getView(R.id.ivPicture);
        ImageView ivPlay = helper.getView(R.id.ivPlay);
        LinearLayout llDocument = helper.getView(R.id.llDocument);

        ImageView ivFileIcon = helper.getView(R.id.ivFileIcon);
        TextView tvFileName = helper.getView(R.id.tvFileName);
        TextView tvFileSize = helper.getView(R.id.tvFileSize);
        ImageView ivDelete = helper.getView(R.id.ivDelete);
        helper.addOnClickListener(R.id.ivDelete);

        int type = item.getType();
        if (type > 3) {
            type = FileOpener.getFileType(FileOpener.getExtension(item.getName()));
        }

        if (type == 0) { //增加选择照片视频
            ivAdd.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            return;
        }
        ivDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        ivAdd.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        if (type == 1) {//图片
            ivPicture.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            llDocument.setVisibility(View.GONE);
            ImageLoader2.displayImage(Utils.getApp(), ivPicture, item.getName());
        } else if (type == 2) {//视频
            ivPicture.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            llDocument.setVisibility(View.GONE);
            ImageLoader2.displayImage(Utils.getApp(), ivPicture, item.getName());
        } else if (type == 3) {//文档
            ivPicture.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            llDocument.setVisibility(View.VISIBLE);
            ivFileIcon.setBackgroundResource(FileOpenUtil.getFileIconRes(FileUtils.getFileExtension(item.getPath())));
            tvFileName.setText(item.getName());
            tvFileSize.setText(FileOpener.formatFileSize(item.getSize()));
        }
    }
}
