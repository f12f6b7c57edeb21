/*
 * Binds FileInfo items into attachment rows and picks one of four looks from the item type: type 0
 * shows only the add placeholder, 1 an image preview, 2 an image preview with a play overlay, and
 * 3 a document card with icon, label and size. Types above 3 are first mapped from the file path
 * through FileOpener. The editMode flag decides whether non-placeholder rows show the delete
 * button, whose taps reach the host through BaseQuickAdapter's child-click listener.
 */
package com.rk.android.library.file_selector.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.ImageLoader2;
import app.nav.AppUtils2;
import app.util4.FileOpener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.library.R;
import com.rk.android.library.file_selector.model.FileInfo;

import java.util.List;

public class AttachmentAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {

    /**
     * Public and writable directly, but only setEditMode refreshes the rows, so a direct write
     * shows up only when rows are next bound.
     */
    public boolean editMode;

    public AttachmentAdapter(@Nullable List<FileInfo> data, boolean edit) {
        super(R.layout.item_attachment, data);
        this.editMode = edit;
    }

    public void setEditMode(boolean edit) {
        this.editMode = edit;
        // Every visible row's delete button depends on the flag, so all rows are rebound, not just
        // one.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, FileInfo fileInfo) {
        ImageView ivAdd = (ImageView) holder.getView(R.id.ivAdd);
        RelativeLayout rlContent = (RelativeLayout) holder.getView(R.id.rlContent);
        ImageView ivPicture = (ImageView) holder.getView(R.id.ivPicture);
        ImageView ivPlay = (ImageView) holder.getView(R.id.ivPlay);
        LinearLayout llDocument = (LinearLayout) holder.getView(R.id.llDocument);
        ImageView ivFileIcon = (ImageView) holder.getView(R.id.ivFileIcon);
        TextView tvFileName = (TextView) holder.getView(R.id.tvFileName);
        TextView tvFileSize = (TextView) holder.getView(R.id.tvFileSize);
        ImageView ivDelete = (ImageView) holder.getView(R.id.ivDelete);
        // Registered on every bind so the host's child-click listener receives taps on the delete
        // icon.
        holder.addOnClickListener(R.id.ivDelete);

        int type = fileInfo.getType();
        // Types 0 to 3 are used as stored; any larger type is derived again from the path, so the
        // branches below see the normalized value.
        if (type > 3) {
            type = FileOpener.normalizeType(FileOpener.typeOfPath(fileInfo.getPath()));
        }
        if (type == 0) {
            ivAdd.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        } else {
            if (editMode) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
            ivAdd.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            if (type == 1) {
                ivPicture.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                llDocument.setVisibility(View.GONE);
                // The image is loaded from getName(), which this code treats as the loadable
                // location; getPath() is only used as display text in the document branch.
                ImageLoader2.loadImage(Utils.getApp(), ivPicture, fileInfo.getName());
            } else if (type == 2) {
                ivPicture.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                llDocument.setVisibility(View.GONE);
                ImageLoader2.loadImage(Utils.getApp(), ivPicture, fileInfo.getName());
            } else if (type == 3) {
                ivPicture.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                llDocument.setVisibility(View.VISIBLE);
                // The extension comes from getName() and picks the icon, while the label shows
                // getPath().
                String extension = FileUtils.getFileExtension(fileInfo.getName());
                ivFileIcon.setBackgroundResource(AppUtils2.getFileIconRes(extension));
                tvFileName.setText(fileInfo.getPath());
                tvFileSize.setText(FileOpener.formatSize(fileInfo.getSize()));
            }
        }
    }

}
