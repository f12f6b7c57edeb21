/*
 * Shows one feedback entry in a list header, with its texts, reply status and photos, and loads
 * its further replies below. The entry arrives as a Serializable intent extra. initUI inflates the
 * header and finds its views. initData fills them and starts the first pull-down load, keyed by
 * the entry's oid. Results come back through onMessageEvent, which fills the reply adapter, shows
 * or hides the add-reply view and ends the refresh.
 */
package com.rk.android.dongchangfu.ui.my;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Feedback;
import com.rk.android.dongchangfu.entity.FeedbackReply;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import adapter.FeedbackReplyAdapter;
import adapter.PhotoAdapter;

import app.request.FeedbackReplyListRequest;
import app.request.ListLoadCallback;
import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.listView)
    public PullToRefreshListView listView;

    public Feedback feedback;
    /**
     * This empty list is given to the adapter when it is built; loaded replies replace it through
     * setData.
     */
    public List<FeedbackReply> replies = new ArrayList<>();
    public FeedbackReplyAdapter replyAdapter;
    /**
     * Key of the shown entry; it is copied in initData and sent with every reply request.
     */
    public String oid;

    /**
     * All of these header views are found in initUI, and initData writes to them, so initUI has to
     * run first.
     */
    public TextView titleView, nameView, timeView, contentView, replyContentView, replyUserView,addReplyView, replyTimeView;
    public ScrollViewForGridView photoGrid;
    @Override
    public int setLayout() {
        return R.layout.activity_feedback_detail;
    }


    @Override
    public void initData() {
        setTitle("反馈详情");
        // The key must match the one FeedbackActivity uses when it opens this screen.
        feedback = (Feedback) getIntent().getSerializableExtra("entity_key");
        // Without an entry the screen shows an error toast and closes; the return skips the rest
        // of the setup, which reads feedback.
        if (feedback == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        oid = feedback.getOid();

        nameView.setText(feedback.getFeedbackUser().trim());
        titleView.setText(feedback.getTitle().trim());
        timeView.setText(feedback.getTime().trim());
        contentView.setText(feedback.getContent().trim());
        replyTimeView.setText(feedback.getReplyTime().trim());

        // The photo grid shows only when the entry has at least one image. Null entries and
        // entries with an empty url are skipped, so three images with one blank url give a grid of
        // two.
        if(feedback.getImgList()!=null && feedback.getImgList().size()!=0){
            photoGrid.setVisibility(View.VISIBLE);
            List<RKPhoto> photos = new ArrayList<>();
            for (PicEntity picEntity : feedback.getImgList()) {
                if (picEntity == null || TextUtils.isEmpty(picEntity.getUrl())) {
                    continue;
                }
                photos.add(new RKPhoto(1,picEntity.getUrl()));
            }
            photoGrid.setAdapter(new PhotoAdapter(this, photos));
        } else{
            photoGrid.setVisibility(View.GONE);
        }

        // state 0 shows the state text, states 1-3 show who replied
        switch (feedback.getState()) {
            case 0:
                replyUserView.setTextColor(feedback.getStateColor(getApplicationContext()));
                replyUserView.setText(feedback.getStateStr());
                replyContentView.setText(feedback.getReplyContent());
                break;
            case 1:
            case 2:
            case 3:
                replyUserView.setTextColor(feedback.getStateColor(getApplicationContext()));
                replyUserView.setText(feedback.getReplyUser());
                replyContentView.setText(feedback.getReplyContent());
                break;
            // Any state outside 0 to 3 shows a fixed label instead of the reply user. The state
            // colour and the reply content are set the same way in every branch.
            default:
                replyUserView.setTextColor(feedback.getStateColor(getApplicationContext()));
                replyUserView.setText("未回复");
                replyContentView.setText(feedback.getReplyContent());
                break;
        }
        replyAdapter = new FeedbackReplyAdapter(this,replies);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setAdapter(replyAdapter);
        // setRefreshing invokes the listener set two lines above, which sends the first reply
        // request.
        listView.setRefreshing();
    }

    @Override
    public void initUI() {
        // Inflated with a null parent so it can serve as a list header. addHeaderView runs here,
        // before initData calls setAdapter, which older ListView versions require.
        View view = LayoutInflater.from(this).inflate(R.layout.headview_feedback_detail, null, false);
        listView.getRefreshableView().addHeaderView(view);
        titleView = (TextView)view.findViewById(R.id.tvTitle1);
        nameView = (TextView)view.findViewById(R.id.tvName);
        timeView = (TextView)view.findViewById(R.id.tvTime);
        contentView = (TextView)view.findViewById(R.id.tvContent);
        photoGrid = (ScrollViewForGridView)view.findViewById(R.id.gvPhoto);
        replyUserView = (TextView)view.findViewById(R.id.tvReplyUser);
        replyContentView= (TextView)view.findViewById(R.id.tvReplyContent);
        addReplyView= (TextView)view.findViewById(R.id.addReply);
        replyTimeView = (TextView)view.findViewById(R.id.tvReplyTime);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    // Reloads the replies of this feedback
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The callback carries oid as its key, and the request reads it back from callback.key.
        // The false value reaches the request as callback.showProgress.
        ListLoadCallback callback = new ListLoadCallback(this, false, oid);
        try {
            FeedbackReplyListRequest listRequest = new FeedbackReplyListRequest(callback, callback.activity, callback.showProgress);
            listRequest.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                    .getFeedbackReply(callback.key), callback);
        } catch (Exception e) {
            // Errors while building or sending the request are printed and passed to the
            // callback's showError instead of escaping.
            e.printStackTrace();
            callback.showError(e.getMessage());
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        List<FeedbackReply> data;
        switch (messageEvent.getMsgWhat()) {
            // replies loaded
            case 100079:
                data = (List<FeedbackReply>) messageEvent.getMsgObj();
                // A non-empty list replaces the adapter data and reveals the add-reply view. An
                // empty or null list only hides that view and leaves the adapter data unchanged.
                if (data!=null && data.size()>0) {
                    addReplyView.setVisibility(View.VISIBLE);
                    replyAdapter.setData(data);
                }else{
                    addReplyView.setVisibility(View.GONE);
                }

                // The isRefreshing guard means onRefreshComplete is called only while a refresh is
                // actually running.
                if (listView != null && listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
                break;
            // replies failed
            case 100080:
                if (listView != null && listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
                break;
        }
    }
}
