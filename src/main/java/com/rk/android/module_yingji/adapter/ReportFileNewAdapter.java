/*
 * Binds FileInfo attachments to a row that shows either an add button or a picture, video or
 * document preview. convert first settles a display type: types up to 3 are used as given, and
 * higher types are re-derived from the file name's extension through FileOpener. Type 0 shows only
 * the add button. Types 1 to 3 show the content area, and the delete icon follows the isDelete
 * flag fixed at construction.
 */
package com.rk.android.module_yingji.adapter;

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
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.entity.FileInfo;

import java.util.List;

import app.image.ImageLoader2;

import app.util4.FileOpener;
import app.util4.FileOpenUtil;

/**
 * 附件列表适配器
 */
public class ReportFileNewAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {

    /**
     * When false, every content row hides its delete icon, which makes the attachment list
     * read-only.
     */
    public boolean isDelete;

    public ReportFileNewAdapter(@Nullable List<FileInfo> data, boolean isDelete) {
        super(R.layout.module_yingji_item_attachment, data);
        this.isDelete = isDelete;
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
        // The click is registered on every row, even where the icon ends up hidden. It reaches the
        // host through the base adapter's item-child click listener.
        helper.addOnClickListener(R.id.ivDelete);

        int type1 = item.getType();
        //注意，增加一项，为了区分增加按钮，用1、2、3何其他区别
        if (type1 > 3) {
            type1 = FileOpener.getFileType(FileOpener.getExtension(item.getFileName()));
        }

        if (type1 == 0) { //增加选择照片视频
            ivAdd.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        } else {//图片、视频、文档
            if (isDelete) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
            ivAdd.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            if (type1 == 1) {//图片
                ivPicture.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                llDocument.setVisibility(View.GONE);
                ImageLoader2.displayImage(Utils.getApp(), ivPicture, item.getFilePath());
            } else if (type1 == 2) {//视频
                ivPicture.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                llDocument.setVisibility(View.GONE);
                ImageLoader2.displayImage(Utils.getApp(), ivPicture, item.getFilePath());
            } else if (type1 == 3) {//文档
                ivPicture.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                llDocument.setVisibility(View.VISIBLE);
                // The icon is chosen from the extension of the file path, while the display type
                // above may have come from the extension of the file name.
                ivFileIcon.setBackgroundResource(FileOpenUtil.getFileIconRes(FileUtils.getFileExtension(item.getFilePath())));
                tvFileName.setText(item.getFileName());
                tvFileSize.setText(FileOpener.formatFileSize(item.getFileSize()));
            }
        }
    }
}
