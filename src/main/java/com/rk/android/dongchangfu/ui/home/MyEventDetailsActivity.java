/*
 * Shows one reported event. It loads the event's details by taskId and, for suggType "2" or "8",
 * the event's handling progress by uploadTaskId from one of two services. initData sets up both
 * lists, reads the three intent extras and sends the details request, then calls updateProgress,
 * which needs suggType already read. The details arrive in onMessageEvent and fill the text views
 * and the 3-column image grid. showProgress, also reachable through the static handleProgress,
 * parses a progress response string in either of two formats into MyEventProgressBean rows for the
 * progress list.
 */
package com.rk.android.dongchangfu.ui.home;

import app.json.CommonHelper;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.MyEventDetailsAdapter;
import com.rk.android.dongchangfu.adapter.MyEventProgressAdapter;
import com.rk.android.dongchangfu.entity.MyEventDetails;
import com.rk.android.dongchangfu.entity.MyEventProgressBean;
import com.rk.android.dongchangfu.entity.MyEventProgressBeanHB;
import com.rk.android.dongchangfu.entity.MyEventProgressBeanOA;
import com.rk.android.dongchangfu.entity.ecological.Oper;
import com.rk.android.dongchangfu.entity.ecological.ProgressDetails;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.request.EventDetailsCallback;
import app.request.EventDetailsRequest;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;


import retrofit2.Call;

public class MyEventDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvRemark)
    public TextView tvRemark;//事件描述
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvCause)
    public TextView tvCause;//疑似原因
    @BindView(R.id.tvArea)
    public TextView tvArea;
    @BindView(R.id.tvSTime)
    public TextView tvSTime;
    @BindView(R.id.tvETime)
    public TextView tvETime;
    @BindView(R.id.tvEnt)
    public TextView tvEnt;
    @BindView(R.id.llETime)
    public LinearLayout llETime;
    @BindView(R.id.tvFeedBack)
    public TextView tvFeedBack;
    @BindView(R.id.tvQz)
    public TextView tvQz;

    /**
     * Grid adapter for the event's images; initData fixes its item size once, when the adapter is
     * built.
     */
    public MyEventDetailsAdapter eventAdapter;

    @BindView(R.id.rvProgress)
    public RecyclerView rvProgress;
    @BindView(R.id.llProgress)
    public LinearLayout llProgress;
    public MyEventProgressAdapter progressAdapter;
    /**
     * Intent extras read in initData; suggType picks both the progress service and the parser, so
     * it must be set before updateProgress or showProgress run.
     */
    public String taskId, uploadTaskId, suggType;

    @Override
    public int setLayout() {
        return R.layout.myevent_details_activity;
    }

    @Override
    public void initUI() {
        tvTitle.setText("事件详情");
    }

    @SuppressLint("LongLogTag")
    @Override
    public void initData() {
        // tvQz is measured with unconstrained specs so that its natural width is known here,
        // before the first layout pass.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        tvQz.measure(w, h);
        // Each grid cell width is the screen width minus tvQz's width and a 50dp margin, split
        // over the three columns set below; e.g. a 1080px screen, a 200px tvQz and 50dp = 150px at
        // density 3 give (1080 - 200 - 150) / 3 = 243px.
        eventAdapter = new MyEventDetailsAdapter(this, new ArrayList<>(),
                ((ScreenUtils.getScreenWidth()
                        - tvQz.getMeasuredWidth()) - SizeUtils.dp2px(50)) / 3);
        eventAdapter.openLoadAnimation(819);
        // Three columns, matching the divisor used for the cell width above.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(eventAdapter);

        // These extras must be read before updateProgress below, which branches on suggType and
        // sends uploadTaskId.
        taskId = getIntent().getStringExtra("taskId");
        uploadTaskId = getIntent().getStringExtra("uploadTaskId");
        suggType = getIntent().getStringExtra("suggType");

        progressAdapter = new MyEventProgressAdapter(this);
        rvProgress.setLayoutManager(new LinearLayoutManager(this));
        rvProgress.setAdapter(progressAdapter);

        //事件详情
        EventDetailsCallback detailsCallback = new EventDetailsCallback(this, true, taskId);
        // Building the service or the call can throw; the callback is then told of the failure
        // directly, with null arguments, instead of through a response.
        try {
            new EventDetailsRequest(detailsCallback, detailsCallback.activity, detailsCallback.showProgress)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                            .getEventDetails(detailsCallback.eventId), detailsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            detailsCallback.failed(null, null, null);
        }
        //处理进度
        updateProgress();
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
    }


    /**
     * Starts a progress request only for suggType "2" (report service via CommonHelper) or "8" (OA
     * service, with a fixed string as its first argument). Any other value sends no request and
     * leaves llProgress as the layout set it. Both requests go through RetrofitUtil_String with a
     * ProgressCallback, so the reply is an unparsed string.
     */
    private void updateProgress() {
        if (suggType.equals("2")) {
            llProgress.setVisibility(View.VISIBLE);
            Call<String> progressCall = CommonHelper.createRetrofitReport(
                    RequestService.class).
                    getHBEventProgress(uploadTaskId);
            new RetrofitUtil_String(this, true).sendRequest(progressCall, new
                    ProgressCallback(this));
        } else if (suggType.equals("8")) {
            llProgress.setVisibility(View.VISIBLE);
            Call<String> progressCall = RequestUtil.getInstance().requestOA()
                    .create(RequestService.class).
                    getOAEventProgress("com.actionsoft.apps.ggxt" +
                            ".comment_code", uploadTaskId);
            new RetrofitUtil_String(this, true).sendRequest(progressCall, new
                    ProgressCallback(this));
        }

    }

    /**
     * Static entry point that hands a raw progress response to the given activity's showProgress.
     */
    public static void handleProgress(MyEventDetailsActivity activity, String message) {
        activity.showProgress(message);
    }

    /**
     * Parses the progress response for the current suggType and shows it.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showProgress(String message) {
        // List.sort and Comparator.comparing below need API 24, hence the RequiresApi annotation.
        // The branch taken must match the one updateProgress took, because each service returns a
        // different JSON shape.
        if (suggType.equals("2")) {
            List<MyEventProgressBean> list = new ArrayList<>();
            MyEventProgressBeanHB beanHB =
                    GsonUtils.fromJson(message,
                            MyEventProgressBeanHB.class);
            // A null parse result leaves the progress list unchanged.
            if (beanHB == null) return;
            List<ProgressDetails> scheduleList =
                    beanHB.getScheduleList();
            //按节点排序
            scheduleList.sort(Comparator.comparing(ProgressDetails::getSort));

            // Rows follow the sorted node order. A row's person and suggestion come from the
            // node's first operator and stay unset when the node has no operators.
            for (int i = 0; i < scheduleList.size(); i++) {
                ProgressDetails details = scheduleList.get(i);
                MyEventProgressBean bean = new MyEventProgressBean();
                bean.setTime(details.getStartTime());
                bean.setHandle(details.getNodeDesc());
                List<Oper> operList = details.getOperList();
                if (operList.size() > 0) {
                    bean.setPerson(operList.get(0).getUserName());
                    bean.setSuggest(operList.get(0).getContent());
                }
                list.add(bean);
            }
            // Replaces any rows already shown rather than appending to them.
            progressAdapter.setNewData(list);
        } else if (suggType.equals("8")) {
            List<MyEventProgressBean> list = new ArrayList<>();
            MyEventProgressBeanOA progressBeanOA =
                    GsonUtils.fromJson(message,
                            MyEventProgressBeanOA.class);
            if (progressBeanOA == null) return;
            // Rows are shown only when result is exactly "ok" and data is present; otherwise the
            // list is left as it was.
            if (progressBeanOA.getResult().equals("ok") && progressBeanOA.getData() != null) {
                List<MyEventProgressBeanOA.DataBean> dataBeans = progressBeanOA.getData();
                for (int i = 0; i < dataBeans.size(); i++) {
                    MyEventProgressBeanOA.DataBean dataBean = dataBeans.get(i);
                    MyEventProgressBean bean = new MyEventProgressBean();
                    // Fields map onto the shared row bean: positionName fills the time slot, msg
                    // the suggestion, actionName the handling step and createUser the person.
                    bean.setTime(dataBean.getPositionName());
                    bean.setSuggest(dataBean.getMsg());
                    bean.setHandle(dataBean.getActionName());
                    bean.setPerson(dataBean.getCreateUser());
                    list.add(bean);
                }
                progressAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only code 100047 is handled here; its payload is cast to MyEventDetails, and other codes
        // are ignored.
        switch (messageEvent.getMsgWhat()) {
            case 100047:
                MyEventDetails eventDetails =
                        (MyEventDetails) messageEvent.getMsgObj();
                tvRemark.setText(eventDetails.getTaskDescribe());
                tvCause.setText(eventDetails.getSuspectedCause());
                tvArea.setText(eventDetails.getRegionAddress());
                tvSTime.setText(eventDetails.getEventTime());
                // getXcqz supplies the image grid's items.
                eventAdapter.setNewData(eventDetails.getXcqz());
                tvEnt.setText(eventDetails.getReceiveSystemName());
                tvFeedBack.setText(eventDetails.getRemark());
                // The end-time row stays hidden unless flag is the string "1"; comparing from the
                // literal side sends a null flag down the hidden path too.
                if ("1".equals(eventDetails.getFlag())) {
                    llETime.setVisibility(View.VISIBLE);
                    tvETime.setText(eventDetails.getUploadTime());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // initListener registers this listener only on the back button.
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            default:
                break;
        }
    }

}
