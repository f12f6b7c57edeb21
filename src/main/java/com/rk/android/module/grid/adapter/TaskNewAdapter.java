/*
 * Binds each TaskInfo to a task card in a RecyclerView, showing the title, formatted start time,
 * description, an optional status label, the address and a nested three-column grid of
 * attachments. convert merges the item's semicolon-separated image, video and audio path strings
 * into one FileInfo list. It builds the entries with CommonHelper.newFileInfo(1), (2) and (3)
 * respectively and hands the list to a fresh ReportFileNewAdapter. Tapping a type 1 entry opens
 * ImagesActivity with every image of the card, and tapping a type 2 entry plays the file. The
 * Activity kept by the constructor is the context for the nested grid and for both launches.
 */
package com.rk.android.module.grid.adapter;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.module.grid.R;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.ui.ImagesActivity;

import java.util.ArrayList;
import java.util.List;

import app.util3.DateUtils;

import app.nav.AppUtils2;

public class TaskNewAdapter extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {

    /**
     * Host screen, used as the context for the nested grid's layout manager and for starting the
     * image viewer or the video player.
     */
    public Activity activity;

    public TaskNewAdapter(Activity activity, @Nullable List<TaskInfo> data) {
        super(R.layout.module_grid_item_task, data);
        this.activity = activity;
    }

    /**
     * BaseQuickAdapter calls this for each bound row, and holders are recycled, so every view is
     * set on each call. That includes clearing the time and hiding the status when there is no
     * value.
     */
    @Override
    public void convert(BaseViewHolder helper, TaskInfo item) {
        // Registers llTitle as a child click target so taps on it go to the adapter's
        // item-child-click listener rather than being handled here.
        helper.addOnClickListener(R.id.llTitle);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvStatus = helper.getView(R.id.tvEventStatus);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvAddress = helper.getView(R.id.tvAddress);
        RecyclerView rvFile = helper.getView(R.id.rvFile);

        tvName.setText(item.getEventTitle());//活动名称
        // An empty or null start time clears the text so a recycled row does not keep the previous
        // task's time.
        if (!TextUtils.isEmpty(item.getEventStartTime())) {
            tvTime.setText(DateUtils.formatToMinutes(item.getEventStartTime()));
        } else {
            tvTime.setText(null);
        }
        tvContent.setText(item.getEventDesc());
        // The status label is shown only when a custom status exists and its name is non-empty; in
        // every other case it is hidden.
        if (item.getCustomStatus() != null) {
            String statusName = item.getCustomStatus().getStatusName();
            if (TextUtils.isEmpty(statusName)) {
                tvStatus.setVisibility(View.GONE);
                tvStatus.setText(null);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(statusName);
            }
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        tvAddress.setText(item.getEventOccurrenceAddress());
        // fileList holds all images first, then all videos, then all audio, each in the order it
        // appears in its string.
        List<FileInfo> fileList = new ArrayList<>();
        String eventImgPath = item.getEventImgPath();
        String eventVideoPath = item.getEventVideoPath();
        String eventAudioPath = item.getEventAudioPath();
        if (!TextUtils.isEmpty(eventImgPath)) {
            // Empty pieces are skipped, so "a.jpg;;b.jpg;" yields two entries: split drops the
            // trailing empty piece and the middle one fails the isEmpty check.
            String[] imgArray = eventImgPath.split(";");
            for (int i = 0; i < imgArray.length; i++) {
                if (!TextUtils.isEmpty(imgArray[i])) {
                    FileInfo fileInfo = CommonHelper.newFileInfo(1);
                    fileInfo.setName(imgArray[i]);
                    fileList.add(fileInfo);
                }
            }
        }
        if (!TextUtils.isEmpty(eventVideoPath)) {
            String[] videoArray = eventVideoPath.split(";");
            for (int i = 0; i < videoArray.length; i++) {
                if (!TextUtils.isEmpty(videoArray[i])) {
                    FileInfo fileInfo = CommonHelper.newFileInfo(2);
                    fileInfo.setName(videoArray[i]);
                    fileList.add(fileInfo);
                }
            }
        }
        if (!TextUtils.isEmpty(eventAudioPath)) {
            String[] audioArray = eventAudioPath.split(";");
            for (int i = 0; i < audioArray.length; i++) {
                if (!TextUtils.isEmpty(audioArray[i])) {
                    FileInfo fileInfo = CommonHelper.newFileInfo(3);
                    fileInfo.setName(audioArray[i]);
                    fileList.add(fileInfo);
                }
            }
        }
        // With no attachments the nested grid is hidden and no adapter is set on this bind.
        if (fileList.size() <= 0) {
            rvFile.setVisibility(View.GONE);
        } else {
            rvFile.setVisibility(View.VISIBLE);
            // A new adapter and a three-column GridLayoutManager are created on every bind, so the
            // nested grid always reflects the current item's fileList.
            ReportFileNewAdapter reportAdapter = new ReportFileNewAdapter(fileList, false);
            rvFile.setLayoutManager(new GridLayoutManager(activity, 3));
            rvFile.setAdapter(reportAdapter);
            reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener closes over this bind's fileList and reportAdapter, so the
                    // tapped position is resolved against the list that was actually displayed.
                    FileInfo fi = reportAdapter.getItem(position);
                    if (fi.getType() == 1) {
                        List<ImageAttr> attrs = new ArrayList<>();
                        // curPos is the tapped image's index among images only, not its index in
                        // fileList. Example: with fileList [img a, img b, video c, img d] and a
                        // tap on d, attrs gets a, b and d and curPos is 2. If two images share the
                        // tapped name, the later one wins.
                        int curPos = -1;
                        for (FileInfo file : fileList) {
                            if (file.getType() == 1) {
                                if (fi.getName().equals(file.getName())) {
                                    curPos = attrs.size();
                                }
                                ImageAttr attr = new ImageAttr(file.getName());
                                attrs.add(attr);
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("image_attr", (ArrayList) attrs);
                        // Adds cur_position only when curPos is a valid index. If no name matched,
                        // curPos stays -1 and the extra is omitted.
                        for (int i = 0; i < attrs.size(); i++) {
                            if (i == curPos) {
                                intent.putExtra("cur_position", i);
                            }
                        }
                        AppUtils2.startActivityWithIntentAlt(activity, ImagesActivity.class, intent);
                    } else if (fi.getType() == 2) {//视频
                        AppUtils2.playVideo(activity, fi.getName());
                    }
                }
            });
        }
    }
}
