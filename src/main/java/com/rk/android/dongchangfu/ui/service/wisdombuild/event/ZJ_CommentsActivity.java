/*
 * Shows the comments for one event and lets the user post a comment or mark the event urgent.
 * initData reads the event id from the TaskDetails extra and, if there is network, starts two
 * requests that share one handler: one for the comment list and one for the user's roles. The
 * static methods take the activity as an argument and pass the results to showUrgentOption and
 * addComments. The urgent checkbox sets the urgent flag. When the user taps publish, that flag
 * decides whether the event-level request or the comment request is sent.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild.event;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Comment;
import com.rk.android.dongchangfu.entity.ecological.CommentsComparator;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.entity.ecological.UserInfo;
import com.rk.android.dongchangfu.entity.ecological.XunJianUser;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.ecological.fetch.UserInfoRequest;
import app.ecological.fetch.CommentListCallback;
import app.ecological.fetch.EventLevelCallback;
import app.ecological.fetch.CommentCallback;

import app.handlers.CommentsHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapter2.ZjCommentAdapter;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**生态环境--评论界面
 */
public class ZJ_CommentsActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener {

    public ListView commentsListView;
    public ZjCommentAdapter adapter;
    public Handler handler;
    // 可设置紧急的角色编码
    public String urgentRoleCodes = "ADMIN,Q_QSJ,Q_QZ,Q_FQZ,Q_FSJ,ZHZX";
    public EditText commentEdit;//评论内容
    public Button publishButton;//发表
    public CheckBox urgentCheckBox;

    public String content;
    public List<Comment> comments;
    public String eventId = "";
    /**
     * Mirrors the urgent checkbox through onCheckedChanged and decides in onClick which of the two
     * submit requests the publish button sends.
     */
    public boolean urgent = false;

    public final void loadFinish() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_zj_comments;
    }

    @Override
    public void initUI() {

        LinearLayout lyComment = findViewById(R.id.lyComment);
        commentsListView = findViewById(R.id.Commentslistview);
        commentEdit = findViewById(R.id.commentEdt);
        urgentCheckBox = findViewById(R.id.btnUrgent);
        urgentCheckBox.setOnCheckedChangeListener(this);
        publishButton = findViewById(R.id.btnPublish);
        publishButton.setOnClickListener(this);
        // This single handler is passed to all four requests made in this class.
        handler = new CommentsHandler(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        adapter = new ZjCommentAdapter(this);
        commentsListView.setAdapter(adapter);
        // The checkbox label comes from the session's event level text; the box itself only
        // becomes visible later if showUrgentOption finds a matching role.
        urgentCheckBox.setText(UserSession.getEventLevel());
        // The key_entity extra is cast to TaskDetails; its event id keys the comment list and both
        // submit requests.
        TaskDetails task = (TaskDetails) getIntent().getSerializableExtra("key_entity");
        eventId = task.getEventId();

        // With no event id nothing is loaded and the urgent option keeps the visibility the layout
        // gives it.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        // Without network neither request starts; the toast is the only feedback.
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
            return;
        }

        /*加载评论列表*/
        new CommentListCallback(this, true, handler, eventId).loadComments();

        /*加载用户权限*/
        new UserInfoRequest(this, false, handler).execute();
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPublish) {
            /* 1. 评论
             * 2. 紧急     */
            content = commentEdit.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(content)) {
                ToastUtils2.showShortMessage("评论内容为空！");
                return;
            }

            // Event source "1" requires a stored user name, and any other source requires a stored
            // mobile number; if the required value is missing, the submit stops with a re-login
            // toast.
            if (UserSession.getEventSources().equals("1")) {
                if (TextUtils.isEmpty(UserSession.getUserName())) {
                    ToastUtils2.showShortMessage("请重新登录！");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(UserSession.getMobile())) {
                    ToastUtils2.showShortMessage("请重新登录！");
                    return;
                }
            }
            // One request per tap: the urgent path passes only the event id, while the normal path
            // also passes the compacted content.
            if (urgent) {
                new EventLevelCallback(this, true, handler, eventId).submitEventLevel();
            } else {
                new CommentCallback(this, true, handler, eventId, content).submitCommentRequest();
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * Static entry point that takes the activity as an argument and forwards the loaded user info
     * to the instance.
     */
    public static void onUserInfoLoaded(ZJ_CommentsActivity activity, UserInfo data) {
        activity.showUrgentOption(data);
    }

    /**
     * Walks the roles in order and stops at the first code found in urgentRoleCodes; for codes
     * USER then Q_QZ the second matches and the checkbox turns visible. A null or empty list, or
     * no match, leaves visibility unchanged.
     */
    public final void showUrgentOption(UserInfo info) {
        List<XunJianUser> role = info.getRoleList();
        if (null != role && role.size() > 0) {
            for (int i = 0; i < role.size(); i++) {
                XunJianUser user = role.get(i);
                if (Arrays.asList(urgentRoleCodes.split(",")).contains(user.getCode())) {
                    urgentCheckBox.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    public static void onLoadFinished(ZJ_CommentsActivity activity) {
        activity.loadFinish();
    }

    public static void onCommentsLoaded(ZJ_CommentsActivity activity, List<Comment> data) {
        activity.addComments(data);
    }

    /**
     * Null input is ignored. The batch is appended to comments, then the batch itself is sorted
     * with CommentsComparator and given to the adapter, so the list shows this batch in comparator
     * order.
     */
    public final void addComments(List<Comment> data) {
        if (data == null) {
            return;
        }

        if (comments == null) {
            comments = new ArrayList<>();
        }

        comments.addAll(data);

        //排序
        Comparator<Comment> comparator = new CommentsComparator();
        Collections.sort(data, comparator);

        adapter.setComments(data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            urgent = true;
        } else {
            urgent = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }
}
