/*
 * Binds each selected file to a row that shows an icon picked from the path's extension and the
 * full path as its name, and makes the row's delete button report taps through BaseQuickAdapter's
 * item-child click callback.
 */
package com.rk.android.dongchangfu.ui.service.report.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.library.file_selector.model.FileInfo;

import java.util.List;

import app.nav.AppUtils2;

public class ReportFileAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {
    public ReportFileAdapter(@Nullable List<FileInfo> data) {
        super(R.layout.item_report_file, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FileInfo item) {
        ImageView ivFileIcon = helper.getView(R.id.ivFileIcon);
        TextView tvFileName = helper.getView(R.id.tvFileName);
        // Only registers ivDelete as a clickable child; removing the file from the list is left to
        // whoever handles that child-click callback.
        helper.addOnClickListener(R.id.ivDelete);
        //设置文件图标
        String extension = FileUtils.getFileExtension(item.getPath());
        // The extension comes from the full path, so the icon follows the text after the last dot
        // in the file name.
        ivFileIcon.setImageResource(AppUtils2.getFileIconRes(extension));
        //设置文件名字
        tvFileName.setText(item.getPath());
    }

}
