/*
 * Renders task rows for the to-do list (mode 0) and the done list, and routes row taps by
 * listType. Type "5" opens the task in GovBrowserActivity. Type "3" needs a permission and either
 * launches an external package or downloads its installer. Other types write flags to AppChannel
 * and open TaskDetailsActivity. mode and listType are rewritten by appendData and replaceData;
 * sourceTag is rewritten on every bind and state on binds that assign it. Click handlers read
 * these shared fields when tapped, except state, which each row snapshots and restores before
 * openTask. Downloads go through DownloadManager with a DownloadCallback that drives a
 * non-cancellable DownloadDialog.
 */
package com.rk.android.dongchangfu.adapter;

import com.rk.android.dongchangfu.http.ServerSettings;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.json.CommonHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.TaskInfoBean;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;
import com.rk.android.module_oa.entity.OATaskEntity;
import com.rk.android.module_oa.ui.GovBrowserActivity;

import app.nav.AppConstants;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util4.ToastUtils2;

import dialog.picker.DownloadDialog;

import download.DownloadManager;

import java.io.File;
import java.util.List;

import prefs.AppChannel;

import storage.StorageUtils;

public class TaskAdapter extends BaseQuickAdapter<TaskInfoBean, BaseViewHolder> {

    public Activity activity;

    /**
     * openTask writes this field into the entity's open state through String.valueOf, so it is
     * null until some bind assigns it.
     */
    public Integer state;
    /**
     * Set on every bind to the to-do or done tag. It is sent to TaskDetailsActivity as
     * key_entity_1.
     */
    public String sourceTag;
    /**
     * 0 selects to-do rendering; any other value renders the row as done.
     */
    public int mode;
    /**
     * convert and the click handlers call equals on this field, so appendData or replaceData must
     * run before any row binds.
     */
    public String listType;

    public TaskAdapter(Activity activity, @Nullable List<TaskInfoBean> data) {
        super(R.layout.item_task_item, data);
        this.activity = activity;
    }

    /**
     * Adds a page, then switches the list type and mode. Every later bind reads these fields,
     * including rebinds of earlier rows.
     */
    public void appendData(@NonNull List<TaskInfoBean> data, String listType, int mode) {
        addData(data);
        this.listType = listType;
        this.mode = mode;
    }

    /**
     * Same as appendData, but replaces the whole list.
     */
    public void replaceData(@Nullable List<TaskInfoBean> data, String listType, int mode) {
        setNewData(data);
        this.listType = listType;
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, TaskInfoBean item) {

        LinearLayout llItem = helper.getView(R.id.llItem);
        TextView tvChuanYue = helper.getView(R.id.tvChuanYue);
        TextView tvName = helper.getView(R.id.tvName);

        helper.setText(R.id.taskTitleTV, item.getTitle());
        TextView taskTimeTV = helper.getView(R.id.taskTimeTV);
        //绑定数据
        taskTimeTV.setText(item.getTime());
        View stateView = helper.getView(R.id.eventState);

        // To-do rows all get the orange bar and the name followed by the source marker. Only type
        // "5" shows the circulate link and copies the item's own state. Other to-do types keep
        // whatever state an earlier bind left.
        if (mode == 0) {
            sourceTag = AppConstants.TASK_TODO;

            //待办的状态颜色统一
            stateView.setBackgroundColor(activity.getResources().getColor(R.color.color_state_org));
            //待办事件上显示事件的来源
            tvName.setText(item.getName().trim() + " 【来自】");

            if (listType.equals("5")) {
                tvChuanYue.setVisibility(View.VISIBLE);  //待办
                state = item.getState();
            }
        } else {
            // Done rows always open with state 2. The bar is orange or gray depending on isend for
            // "5", FINISHTYPE == 1 for "3", and flag equal to "1" for all other types.
            sourceTag = AppConstants.TASK_DONE;
            state = 2;

            if (listType.equals("5")) {//传阅
                tvChuanYue.setVisibility(View.VISIBLE);

                if (item.isIsend()) {
                    stateView.setBackgroundColor(activity.getResources().getColor(R.color.color_state_org));
                } else {
                    stateView.setBackgroundColor(activity.getResources().getColor(R.color.color_state_gray));
                }

                tvName.setText(item.getName());

            } else if (listType.equals("3")) {
                if (item.getFINISHTYPE() == 1) {
                    stateView.setBackgroundColor(activity.getResources().getColor(R.color.color_state_org));

                } else {
                    stateView.setBackgroundColor(activity.getResources().getColor(R.color.color_state_gray));
                }
                //显示任务名称
                tvName.setText(item.getName());
            } else {
                if (item.getFlag().equals("1")) {
                    stateView.setBackgroundColor(activity.getResources().getColor(R.color.color_state_org));
                } else {
                    stateView.setBackgroundColor(activity.getResources().getColor(R.color.color_state_gray));
                }
                //已办事件卡片上显示事件的处理人
                tvName.setText(item.getReceiverName());
            }
        }

        // Per-row snapshot of the shared state. The listeners copy it back before calling openTask
        // because later binds overwrite the field.
        final Integer openState = state;

        /*
         * 点击传阅
         * */
        tvChuanYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores this row's state, then opens the circulate records page rather than the
                // task form.
                state = openState;
                openTask(item, true);
            }
        });

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Routing mirrors the bind: type "5" opens the task form in the browser screen.
                if (listType.equals("5")) {//传阅
                    state = openState;
                    openTask(item, false);
                } else if (listType.equals("3")) {
                    // Type "3" needs the permission entry. If the package is missing, its
                    // installer is downloaded. Otherwise to-do rows open the task detail screen
                    // and done rows open the case detail screen.
                    if (UserSession.getPermissions().contains("智慧城管")) {
                        try {
                            boolean checkappexist = AppUtils2.isAppInstalled(activity, "com.telchina.umms");
                            if (!checkappexist) {
                                // The installer URL is the configured base followed by a fixed
                                // download path, and the file is saved under the given name.
                                downloadFile(ServerSettings.get("base.chengguan.download") + "download/?pathParam=umms_apk/umms.apk", "智慧城管.apk");
                            } else if (mode == 0) {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName("com.telchina.umms",
                                        "com.telchina.umms.ui.TaskDetail_"));
                                intent.putExtra("title", item.getTaskName() + "任务详情");

                                // Nested task and case data cross over as Gson JSON strings, not
                                // as objects.
                                intent.putExtra("taskInfoOthers", new Gson().toJson(item.getTaskInfo()));
                                intent.putExtra("caseCode", item.getCaseCode());
                                intent.putExtra("taskId", item.getTaskId());
                                intent.putExtra("flag_lock", "yes");
                                intent.putExtra("fromOthers", "yes");
                                intent.putExtra("userCode", UserSession.getUserCode());
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                            } else {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName("com.telchina.umms",
                                        "com.telchina.umms.ui.CaseDetail_"));

                                intent.putExtra("caseMapOthers", new Gson().toJson(item.getCaseMap()));
                                intent.putExtra("caseCode", item.getCaseCode());
                                intent.putExtra("fromOthers", "yes");
                                intent.putExtra("userCode", UserSession.getUserCode());

                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                            }

                        } catch (Exception e) {
                            // Any failure in the install check or the launch, including
                            // startActivity finding no matching activity, ends in the
                            // not-installed toast.
                            e.printStackTrace();
                            ToastUtils2.showShortToast("未安装应用！");
                        }
                    } else {
                        ToastUtils2.showShortToast("无权限");
                    }
                } else {
                    // Flags are written before launch. Type "2" clears zhujian_or_huanbao and sets
                    // eventsources to "2". Type "4" sets zhujian_or_huanbao to a non-empty marker.
                    // Any other type sets eventsources to "1". Keys that are not written keep
                    // their previous values.
                    if (listType.equals("2")) {
                        AppChannel.setStringValue("zhujian_or_huanbao", "");
                        AppChannel.setStringValue("eventsources", "2");
                    } else if (listType.equals("4")) {
                        AppChannel.setStringValue("zhujian_or_huanbao", "不为空是住建，为空是环保");
                    } else {
                        AppChannel.setStringValue("eventsources", "1");
                    }

                    // Only the event id is filled in, and the detail screen receives this stub
                    // together with the source tag.
                    TaskDetails task = new TaskDetails();
                    task.setEventId(item.getEventId());

                    Intent intent = new Intent();
                    intent.setClass(activity, TaskDetailsActivity.class);
                    intent.putExtra("key_entity", task);
                    intent.putExtra("key_entity_1", sourceTag);

                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                }
            }
        });
    }

    /**
     * Builds the OA entity from the row and the shared state field, so callers restore state
     * first. In circulate mode the intent carries a read-page URL made from the OA base and
     * processInstId, ending in an empty sid parameter. Otherwise it carries the entity and its
     * title. Both modes set token_type to mobileweb.
     */
    public final void openTask(TaskInfoBean item, boolean isChuanyue) {

        OATaskEntity.TaskListBean entity = new OATaskEntity.TaskListBean();
        entity.setTaskInsTitle(item.getTitle());//各处显示的事件名称
        entity.setProcessInstId(item.getProcessInstId());//流程实例ID
        entity.setTaskInstId(item.getEventId());//任务实例ID
        entity.setOpenState(String.valueOf(state));//打开状态

        Intent intent = new Intent();

        if (isChuanyue) {
            intent.putExtra("browser_url", CommonHelper.newBuilderSingle(ServerSettings.get("base.oa") + "r/w?cmd=com.actionsoft.apps.rockontrol.circulate.h5_readpage&processInstId=")
                    .append(item.getProcessInstId()).append("&sid=").toString());
            intent.putExtra("browser_title", "传阅记录");
        } else {
            intent.putExtra("entity", entity);
            intent.putExtra("browser_title", entity.getTaskInsTitle());
        }

        intent.putExtra("token_type", "mobileweb");
        AppUtils2.startActivityWithIntent(activity, GovBrowserActivity.class, intent);
    }

    /**
     * Shows a dialog that cannot be dismissed by back or outside taps. It then deletes any
     * existing file of the same name in the temp folder, so no earlier copy stays at that path,
     * and starts the download with a callback bound to the dialog. Any exception during setup
     * shows a toast instead.
     */
    public final void downloadFile(String url, String name) {
        try {

            String cacheDir = StorageUtils.getStoragePath("/rk_air_dongchangfu/temp") + "/";
            final DownloadDialog dialog = new DownloadDialog(activity, cacheDir, url);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            File file = new File(cacheDir,name);
            if(file.exists()){
                file.delete();
            }
            DownloadManager.getInstance(activity)
                    .download(url, cacheDir, name, new DownloadCallback(TaskAdapter.this, dialog, name));

        } catch (Exception e) {
            Toast.makeText(activity, "建设中", Toast.LENGTH_SHORT).show();
        }
    }

}
