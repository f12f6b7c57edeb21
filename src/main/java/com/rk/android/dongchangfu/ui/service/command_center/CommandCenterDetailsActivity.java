/*
 * Shows one command-center event and lets the user act on it: mark read, urge, supervise, dispatch
 * or close. initData reads the task id, sets up a three-column media grid, a fixed department list
 * and an overflow popup, then requests the details with an EventDetailsCallback bound to this
 * activity. Each action button sets actionType first. Read and close submit at once, urge and
 * supervise go through a bottom sheet asking for a deadline and a reason, and dispatch goes
 * through a sheet for department and contact. submitTask gathers the action, the ids and the
 * current user into a form map, and a successful reply broadcasts a refresh event and closes the
 * screen.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import app.json.CommonHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.CommandCenterDetailsAdapter;
import com.rk.android.dongchangfu.entity.MyEventDetails;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.CameraVideoActivity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterMenu;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.library.ui.view.DateTimePickerDialog;

import app.util2.AppHelper;

import app.callback.DataCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.commandcenter.CancelClickListener;
import app.commandcenter.SubmitClickListener;
import app.commandcenter.EventDetailsCallback;
import app.commandcenter.EventDetailsRequest;
import app.commandcenter.DeptClickListener;
import app.commandcenter.ActionClickListener;
import app.commandcenter.CancelTimerClickListener;
import app.commandcenter.DeptTreeDialog;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class CommandCenterDetailsActivity extends BaseActivity implements View.OnClickListener, DateTimePickerDialog.OnPickedListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlOperate)
    public RelativeLayout rlOperate;
    @BindView(R.id.ivOperate)
    public ImageView ivOperate;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvSource)
    public TextView tvSource;
    @BindView(R.id.tvArea)
    public TextView tvArea;
    @BindView(R.id.tvTaskTitle)
    public TextView tvTaskTitle;
    @BindView(R.id.tvRemark)
    public TextView tvRemark;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.tvPeople)
    public TextView tvPeople;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvMore)
    public TextView tvMore;
    @BindView(R.id.tvReaded)
    public TextView tvReaded;
    @BindView(R.id.tvCuiBan)
    public TextView tvCuiBan;
    @BindView(R.id.tvDuBan)
    public TextView tvDuBan;
    @BindView(R.id.tvPaiFa)
    public TextView tvPaiFa;
    @BindView(R.id.tvClose)
    public TextView tvClose;

    public PopupWindow popupWindow;
    //督办
    public LinearLayout duBanLayout;
    //催办
    public LinearLayout cuiBanLayout;

    /**
     * Task id from the launching intent. It is sent with every submit and passed to the urge and
     * supervise list screens.
     */
    public String taskId;
    //10:已阅	11:催办	12:督办	13:派发	14:办结
    public String actionType;
    //上传的信息id
    public String uploadId;
    //业务类型
    public String taskType;

    public CommandCenterDetailsAdapter adapter;

    //事件详情实体
    public MyEventDetails eventDetails;

    /**
     * Text view that the date picker writes into; it is re-pointed each time the urge sheet opens.
     */
    public TextView selectDateView;

    //催办窗口
    public BottomSheetDialog cuiBanDialog;

    //部门
    public TextView deptView;
    //人员
    public TextView contactView;
    //必须人员
    public TextView contactMustView;
    /**
     * Index pre-checked when the department dialog reopens, so the last choice stays selected.
     */
    public int selectedDeptIndex = 0;
    //选择人员id
    public String contactId;
    //部门
    public List<CommandCenterMenu> deptMenus;
    //当前选择的部门
    public CommandCenterMenu selectedDept;
    public BottomSheetDialog paiFaDialog;
    public String category;


    @Override
    public int setLayout() {
        return R.layout.command_center_details_activity;
    }

    /**
     * Static entry points that only forward to the instance methods, so code holding the activity
     * can open the department or contact dialogs.
     */
    public static void openDeptDialog(CommandCenterDetailsActivity activity) {
        activity.showDeptDialog();
    }

    public static void openContactDialog(CommandCenterDetailsActivity activity) {
        activity.showContactDialog();
    }

    @Override
    public void initData() {
        try {
            taskId = getIntent().getStringExtra("key_entity");
            // Each grid cell is a third of the screen width after 50dp of spacing. For example, a
            // 1080px-wide screen at density 3 gives (1080 - 150) / 3 = 310px.
            adapter = new CommandCenterDetailsAdapter(this, new ArrayList<>(), (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);

            // The department choices are fixed here. showDeptDialog checks the label 公共 by name,
            // so renaming it changes the contact behaviour.
            deptMenus = new ArrayList<>();
            deptMenus.add(new CommandCenterMenu("2", "环保"));
            deptMenus.add(new CommandCenterMenu("3", "城管"));
            deptMenus.add(new CommandCenterMenu("8", "公共"));

            initPopupWindow();

            // The details call is sent through EventDetailsRequest with an EventDetailsCallback
            // that holds this activity.
            EventDetailsRequest eventDetailsRequest = new EventDetailsRequest(this, this, true);
            eventDetailsRequest.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).getCommandCenterDetails(taskId), new EventDetailsCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        tvReaded.setOnClickListener(this);
        tvCuiBan.setOnClickListener(this);
        tvDuBan.setOnClickListener(this);
        tvPaiFa.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        rlOperate.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        tvTitle.setText("事件详情");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack: //返回
                doFinish();
                break;
            case R.id.rlOperate:
                //在操作按钮下方偏移显示
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(rlOperate, -AppUtils2.dpToPx(this, 20), -(AppUtils2.dpToPx(this, 5)));
                }
                break;
            case R.id.tvDuBan: //督办
                // actionType must be set before the sheet or the submit call, because submitTask
                // sends it as the request type. Urge and supervise share one sheet and differ only
                // by this code.
                actionType = "12";
                showCuiBanDialog();
                break;
            case R.id.tvCuiBan: //催办
                actionType = "11";
                showCuiBanDialog();
                break;
            case R.id.tvReaded: //已阅
                actionType = "10";
                // Read and close need no deadline or reason, so empty strings are sent for both.
                submitTask("", "");
                break;
            case R.id.tvClose: //办结
                actionType = "14";
                submitTask("", "");
                break;
            case R.id.tvPaiFa: //派发
                actionType = "13";
                // A new dispatch sheet is built on every click. deptView, contactView and
                // contactMustView are re-pointed to it, and the department and contact dialogs
                // later write into these views.
                paiFaDialog = AppHelper.showBottomSheet(this, R.layout.layout_command_center_task_paifa);
                deptView = paiFaDialog.findViewById(R.id.tvDept);
                contactMustView = paiFaDialog.findViewById(R.id.tvContactMust);
                contactView = paiFaDialog.findViewById(R.id.tvContact);
                deptView.setOnClickListener(new DeptClickListener(this));
                contactView.setOnClickListener(new ActionClickListener(this));
                paiFaDialog.findViewById(R.id.ivClose).setOnClickListener(new CancelTimerClickListener(this));
                paiFaDialog.findViewById(R.id.tvCancel).setOnClickListener(new CancelClickListener(this));
                paiFaDialog.findViewById(R.id.tvEnsure).setOnClickListener(new SubmitClickListener(this));
                break;
            case R.id.tvMore: //更多
                // The button's own label holds the toggle state. 更多 expands the grid and switches
                // the label to 收起; any other label collapses the grid.
                if (tvMore.getText().equals("更多")) {
                    if (adapter != null) {
                        tvMore.setText("收起");
                        adapter.setExpanded(true);
                    }
                } else {
                    if (adapter != null) {
                        tvMore.setText("更多");
                        adapter.setExpanded(false);
                    }
                }
                break;
            case R.id.llDuBan: //督办
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Opens the list of supervise records for this task, passing the task id and the
                // label as the second extra.
                Intent intent = new Intent();
                intent.putExtra("key_entity", taskId);
                intent.putExtra("key_entity_1", "督办");
                toActivity(CuiOrDuListActivity.class, intent);
                break;
            case R.id.llCuiBan: //催办
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                intent = new Intent();
                intent.putExtra("key_entity", taskId);
                intent.putExtra("key_entity_1", "催办");
                toActivity(CuiOrDuListActivity.class, intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPicked(int id, String time) {
        // Only tag 0, which the urge sheet passes to doSelectTime for its deadline, is written to
        // the date view; other tags are ignored.
        if (id == 0) {
            this.selectDateView.setText(time);
        }
    }

    @Override
    public void onPicked(int id, long time) {

    }

    @Override
    public void onPicked(int id, long time, String text, View view) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Builds the overflow popup once and reuses it; the listeners and window settings are applied
     * again on each call.
     */
    public final void initPopupWindow() {
        if (popupWindow == null) {
            //宽和高设置成10但实际并不影响
            View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_pop_command_center_details, null);
            duBanLayout = contentView.findViewById(R.id.llDuBan);
            cuiBanLayout = contentView.findViewById(R.id.llCuiBan);
            popupWindow = new PopupWindow(contentView, 10, 10);
            //设置宽高
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //绑定监听
        duBanLayout.setOnClickListener(this);
        cuiBanLayout.setOnClickListener(this);
        //设置可获取焦点
        popupWindow.setFocusable(true);
        //设置外部可点击
        popupWindow.setOutsideTouchable(true);
        CommonHelper.setTransparentBackground(popupWindow);
    }

    public final void showDeptDialog() {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("选择部门")
                .items(deptMenus)
                .widgetColorRes(R.color.colorPrimary)
                .itemsCallbackSingleChoice(selectedDeptIndex, (dialog, itemView, which, text) -> {
                    selectedDeptIndex = which;
                    selectedDept = deptMenus.get(which);
                    deptView.setText(text);
                    // 公共 shows the required-contact marker. Any other department clears the chosen
                    // contact id and name and hides the marker.
                    if ("公共".equals(text)) {
                        contactMustView.setVisibility(View.VISIBLE);
                    } else {
                        contactId = "";
                        contactView.setText("");
                        contactMustView.setVisibility(View.GONE);
                    }
                    return true;
                })
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveColorRes(R.color.colorPrimary)
                .positiveText("确认")
                .show();
    }


    public final void showContactDialog() {
        // The tree dialog reports the chosen person's name and id, which are stored for the
        // dispatch form.
        Dialog dialog = new DeptTreeDialog(this, new DeptTreeDialog.ResultListener() {
            @Override
            public void Result(String name, String id) {
                contactId = id;
                contactView.setText(name);
            }
        });
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }


    /**
     * Opens a date-time picker that starts at the current time and only allows times after it. The
     * picked string comes back through onPicked with the same tag.
     */
    public void doSelectTime(int tag, String title, TextView textView) {
        DateTimePickerDialog dialog =
                new DateTimePickerDialog(tag, this, R.color.colorPrimary, title, this, 3, textView, Calendar.getInstance().getTimeInMillis(), DateTimePickerDialog.LIMIT_TYPE.AFTER);
        Calendar calendar = Calendar.getInstance();
        dialog.setCalendar(calendar);
        dialog.show();
    }

    public final void showCuiBanDialog() {
        // Shared by urge and supervise. The sheet only collects the deadline and the reason, and
        // the actionType set earlier decides which action is sent.
        cuiBanDialog = AppHelper.showBottomSheet(this, R.layout.layout_command_center_task_cuiban);
        selectDateView = cuiBanDialog.findViewById(R.id.tvSelectDate);
        EditText reasonEdit = cuiBanDialog.findViewById(R.id.etReason);
        selectDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSelectTime(0, "受理期限", selectDateView);
            }
        });
        cuiBanDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cuiBanDialog.cancel();
            }
        });
        cuiBanDialog.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cuiBanDialog.cancel();
            }
        });
        cuiBanDialog.findViewById(R.id.tvEnsure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = selectDateView.getText().toString();
                String reason = reasonEdit.getText().toString();
                // Both fields are required. The date is checked first, so an empty date is
                // reported even when the reason is also empty.
                if (TextUtils.isEmpty(date)) {
                    ToastUtils2.showShortToast("请选择日期");
                } else if (TextUtils.isEmpty(reason)) {
                    ToastUtils2.showShortToast("请输入催办原因");
                } else {
                    submitTask(date, reason);
                }
            }
        });
    }

    @OnClick(R.id.ivVideo)
    public void showVideo() {
        // Does nothing until the event details are loaded. The coordinates are sent as strings
        // under X and Y.
        if (eventDetails == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("X", "" + eventDetails.getXais());
        intent.putExtra("Y", "" + eventDetails.getYais());
        toActivity(CameraVideoActivity.class, intent);
    }

    /**
     * 提交操作
     */
    public final void submitTask(String doTime, String remark) {
        // Nothing is sent while uploadId is null or empty, and the user gets no message.
        if (TextUtils.isEmpty(uploadId)) return;

        Map<String, String> map = new HashMap<>();
        //10:已阅；11：催办；12：督办；13：派发；14：办结
        map.put("type", actionType);
        //业务类型
        map.put("taskType", taskType);
        map.put("taskId", taskId);
        map.put("uploadId", uploadId);
        // userId and userName come from the user held by UserSession at submit time.
        User currUser = UserSession.getUser();
        map.put("userId", currUser.getId());
        map.put("userName", currUser.getUserName());
        map.put("remark", remark);
        map.put("doTime", doTime);
        sendCommandCenterRequest(map);
    }

    //指挥中心列表提交操作
    public final void sendCommandCenterRequest(Map<String, String> map) {
        RetrofitUtil_Data<String> retrofitUtil = new RetrofitUtil_Data<String>(this, true) {
        };
        RequestService requestService = (RequestService) CommonHelper.createService(RequestService.class);
        retrofitUtil.sendRequest(requestService.commandCenterHandle(map), new DataCallback<String>() {
            @Override
            public void failed(String meg) {
                ToastUtils2.showShortToast(meg);
            }

            @Override
            public void success(DataResult_<String> result) {
                // Success requires a non-null result whose message is exactly "success". The reply
                // text is then shown, an open dispatch sheet is closed, event 100163 is posted and
                // the screen finishes; otherwise only the reply text is shown.
                if (result != null && "success".equals(result.getMessage())) {
                    ToastUtils2.showShortToast(result.getData());
                    if (paiFaDialog != null) {
                        paiFaDialog.cancel();
                    }
                    //广播刷新
                    CommonHelper.postMessage(100163, EventBus.getDefault());
                    doFinish();
                } else {
                    ToastUtils2.showShortToast(result.getData());
                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent exitMsg) {

    }

}
