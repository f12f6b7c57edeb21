/*
 * Applies an event-detail reply to DetailsFragment. Unless entryType is "8", it fills the event
 * text fields, colours the title by level and stores deptId. In that same case it turns the
 * ';'-separated image, video and audio path strings into FileInfo entries for fileAdapter. After
 * that, only when operationKey is "1" and the reply has a non-empty operate list, it shows the
 * operation buttons in a single row and chooses between the deadline picker and the fixed finish
 * time. In every other case the content list just gets a vertical linear layout.
 */
package app.grid.detail;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

import com.google.gson.Gson;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.EventOperation;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.module.grid.ui.detail.DetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取事件详情
 */
public class TaskInfoCallback extends RetrofitUtil_Data<TaskInfo> {

    public final DetailsFragment fragment;

    public TaskInfoCallback(DetailsFragment fragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
        this.fragment = fragment;
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(message);
    }

    @Override
    public void success(DataResult<TaskInfo> result) {
        // A reply with no data shows a fixed toast and leaves the screen unchanged.
        if (result.getData() == null) {
            ToastUtils2.showShortToast("获取事件详情失败");
            return;
        }
        TaskInfo taskInfo = result.getData();
        if (!"8".equals(fragment.entryType)) {
            fragment.taskNameView.setText(taskInfo.getEventTitle());
            fragment.startTimeView.setText(CommonHelper.newBuilderSingle("发布时间:").append(taskInfo.getEventOccurrenceTime()).append("").toString());
            fragment.gridNameView.setText(taskInfo.getGridName());
            fragment.sourceNameView.setText(taskInfo.getSourceName());
            fragment.taskDesView.setText(taskInfo.getEventDesc());
            fragment.adviceView.setText(taskInfo.getEventRemark());
            // Level 1 reads 紧急事件, while 0 and any other value read 一般事件.
            fragment.eventLevelView.setText(taskInfo.getEventLevel() == 0 ? "一般事件" : taskInfo.getEventLevel() == 1 ? "紧急事件" : "一般事件");
            // Level 0 turns the title black and level 1 turns it red. Any other level keeps the
            // current colour.
            if (taskInfo.getEventLevel() == 0) {
                fragment.taskNameView.setTextColor(fragment.getResources().getColor(R.color.black));
            } else if (taskInfo.getEventLevel() == 1) {
                fragment.taskNameView.setTextColor(fragment.getResources().getColor(R.color.red));
            }
            fragment.addressView.setText(taskInfo.getEventOccurrenceAddress());
            fragment.causeView.setText(taskInfo.getEventCauses());
            fragment.phoneView.setText(taskInfo.getReportPersonPhone());
            fragment.finishTimeView.setText(taskInfo.getRequiredCompletionTime());
            fragment.deptId = taskInfo.getDeptId();

            // Entries are built in the order images, videos, audios, so the adapter lists them
            // grouped that way.
            List<FileInfo> fileList = new ArrayList<>();
            String images = taskInfo.getEventImgPath();
            String videos = taskInfo.getEventVideoPath();
            String audios = taskInfo.getEventAudioPath();
            if (!TextUtils.isEmpty(images)) {
                // Splitting "a.jpg;;b.jpg" gives an empty middle piece, which the isEmpty check
                // skips, so only non-empty pieces become entries.
                String[] array = images.split(";");
                for (int i = 0; i < array.length; i++) {
                    String url = array[i];
                    if (!TextUtils.isEmpty(url)) {
                        // Images are created with 1 here, videos with 2 and audios with 3. The URL
                        // is stored as the entry's name.
                        FileInfo info = CommonHelper.newFileInfo(1);
                        info.setName(url);
                        fileList.add(info);
                    }
                }
            }
            if (!TextUtils.isEmpty(videos)) {
                String[] array = videos.split(";");
                for (int i = 0; i < array.length; i++) {
                    String url = array[i];
                    if (!TextUtils.isEmpty(url)) {
                        FileInfo info = CommonHelper.newFileInfo(2);
                        info.setName(url);
                        fileList.add(info);
                    }
                }
            }
            if (!TextUtils.isEmpty(audios)) {
                String[] array = audios.split(";");
                for (int i = 0; i < array.length; i++) {
                    String url = array[i];
                    if (!TextUtils.isEmpty(url)) {
                        FileInfo info = CommonHelper.newFileInfo(3);
                        info.setName(url);
                        fileList.add(info);
                    }
                }
            }
            Log.e("HTTP", CommonHelper.newBuilderSingle("--->").append(new Gson().toJson(fileList)).toString());
            fragment.fileAdapter.setNewData(fileList);
        }

        // equals is called on operationKey itself, so operationKey must not be null. Any key other
        // than "1" only sets a vertical layout and shows no operation buttons.
        if (!fragment.operationKey.equals("1")) {
            fragment.contentRecycler.setLayoutManager(new LinearLayoutManager(fragment.activity));
        } else {
            // With no custom status or an empty operate list, the method stops after setting a
            // linear layout and leaves operateLayout and the time layouts as they were.
            if (taskInfo.getCustomStatus() == null || taskInfo.getCustomStatus().getOperateList() == null || !(taskInfo.getCustomStatus().getOperateList().size() > 0)) {
                fragment.contentRecycler.setLayoutManager(new LinearLayoutManager(fragment.activity));
                return;
            }
            fragment.operateLayout.setVisibility(View.VISIBLE);
            List<EventOperation> list = taskInfo.getCustomStatus().getOperateList();
            // The span count equals the number of operations so all buttons sit in one row; three
            // operations give three columns.
            fragment.contentRecycler.setLayoutManager(new GridLayoutManager(fragment.activity, list.size()));
            fragment.operationAdapter.setNewData(list);
            // isLoading is reset before the scan so a value left from an earlier reply does not
            // carry over.
            fragment.isLoading = false;//是否显示整改期限
            // A single operation whose showReformLimit is "1" is enough to turn the flag on.
            for (EventOperation operation : list) {
                if ("1".equals(operation.getShowReformLimit())) {
                    fragment.isLoading = true;
                    break;
                }
            }
            // The branches make the deadline picker and the fixed finish time mutually exclusive.
            if (fragment.isLoading) {
                fragment.selectTimeLayout.setVisibility(View.VISIBLE);
                fragment.finishTimeLayout.setVisibility(View.GONE);
            } else {
                fragment.selectTimeLayout.setVisibility(View.GONE);
                fragment.finishTimeLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
