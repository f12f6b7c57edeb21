/*
 * Shows the comments on one task and lets the user post a comment or raise the event's level.
 * initData reads the TaskDetails passed as key_entity and, when online, requests the comment list
 * and the current user's info, both reporting to CommentsHandler. The static helpers forward to
 * instance methods that append comments and reveal the urgent checkbox for admin roles. Publishing
 * checks the text and the login state, then sends either an event-level request or a plain
 * comment, depending on the checkbox.
 */
package com.rk.android.dongchangfu.ui.service.ecological.event;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapter2.CommentAdapter;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

import app.ecological.callbacks.CommentsHandler;

public class CommentsActivity extends BaseActivity implements View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener {
  public Handler handler;
  public ListView commentList;
  public Button publishBtn;
  public EditText commentEdit;
  public CheckBox urgentBox;

  public String eventId = "";
  public String content;
  public List<Comment> comments;

  public CommentAdapter commentAdapter;
  public boolean urgent = false;
  /**
   * Split on commas in showPublishIfAllowed, then compared exactly with each role code.
   */
  public String adminRoles = "ADMIN,Q_QSJ,Q_QZ,Q_FQZ,Q_FSJ,ZHZX";

  @Override
  public int setLayout() {
    return R.layout.activity_comments;
  }

  @Override
  public void initUI() {
    LinearLayout lyComment = (LinearLayout) findViewById(R.id.lyComment);
    commentList = (ListView) findViewById(R.id.Commentslistview);
    commentEdit = (EditText) findViewById(R.id.commentEdt);
    urgentBox = (CheckBox) findViewById(R.id.btnUrgent);
    urgentBox.setOnCheckedChangeListener(this);
    publishBtn = (Button) findViewById(R.id.btnPublish);
    publishBtn.setOnClickListener(this);
    handler = new CommentsHandler(this);
  }

  @Override
  public void initData() {
    commentAdapter = new CommentAdapter(this);
    commentList.setAdapter(commentAdapter);
    // The checkbox label comes from the session's event level.
    urgentBox.setText(UserSession.getEventLevel());
    // Assumes the intent carries a TaskDetails under key_entity. If it is absent, bean is null and
    // getEventId throws.
    TaskDetails bean = (TaskDetails) getIntent().getSerializableExtra("key_entity");
    eventId = bean.getEventId();
    // With no event id, nothing is requested and the list stays empty.
    if (!TextUtils.isEmpty(eventId)) {
      if (!AppUtils2.isNetworkAvailable()) {
        ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
      } else {
        new CommentListCallback(this, true, handler, eventId).loadComments();
        new UserInfoRequest(this, false, handler).loadUserInfo();
      }
    }
  }

  @Override
  public void initListener() {

  }

  @Override
  public void onRefresh() {

  }

  @Override
  public void onMessageEvent(MessageEvent o) {

  }

  @Override
  public void onBackPressed() {
    doFinish();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.btnPublish) {
      // Only plain spaces are removed, and the stripped text is what gets sent. "  " counts as
      // empty, and "a b" is posted as "ab".
      content = commentEdit.getText().toString().replaceAll(" ", "");
      if (TextUtils.isEmpty(content)) {
        ToastUtils2.showShortMessage("评论内容为空！");
        return;
      }

      // When the session's event source is "1", a user name is required. Otherwise a mobile number
      // is required.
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

      // The urgent path sends only the event id. The typed text is checked above but not submitted
      // here.
      if (urgent) {
        new EventLevelCallback(this, true, handler, eventId).submitEventLevel();
      } else {
        // 普通评论
        new CommentCallback(this, true, handler, eventId, content).submitCommentRequest();
      }
    }
  }


  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // Keeps urgent equal to the checkbox state, which onClick reads.
    if (b) {
      urgent = true;
    } else {
      urgent = false;
    }
  }

  public final void loadFinish() {
  }

  /**
   * 显示评论列表
   */
  public static void appendCommentsTo(CommentsActivity activity, List list) {
    // Takes a raw List and forwards it unchecked, so its elements must be Comment objects.
    activity.appendComments(list);
  }

  /**
   * comments gathers every batch. The sort and the adapter, however, get only the batch passed in,
   * which is sorted in place with CommentsComparator. A null batch is ignored.
   */
  public final void appendComments(List<Comment> commentList) {
    if (commentList == null) {
      return;
    }
    if (comments == null) {
      comments = new ArrayList<>();
    }
    comments.addAll(commentList);
    Comparator<Comment> comparator = new CommentsComparator();
    Collections.sort(commentList, comparator);
    commentAdapter.setComments(commentList);
  }

  public static void finishLoading(CommentsActivity activity) {
    activity.loadFinish();
  }

  public static void applyUserInfo(CommentsActivity activity, UserInfo userInfo) {
    activity.showPublishIfAllowed(userInfo);
  }

  /**
   * 用户角色在管理角色列表中时显示加急选项
   */
  public final void showPublishIfAllowed(UserInfo userInfo) {
    // Returns on null or empty roles. The checkbox is only ever made visible here, never hidden.
    List<XunJianUser> roleList = userInfo.getRoleList();
    if (roleList == null || roleList.size() <= 0) {
      return;
    }
    for (int position = 0; position < roleList.size(); position++) {
      XunJianUser bean = roleList.get(position);
      // Visibility is set on the first role whose code appears in adminRoles, such as "Q_QZ".
      if (Arrays.asList(adminRoles.split(",")).contains(bean.getCode())) {
        urgentBox.setVisibility(View.VISIBLE);
        return;
      }
    }
  }

  @Override
  public void doFinish() {
    // Closes with the slide-out animation, matching the no-move/right-out pair used for this
    // screen.
    finish();
    overridePendingTransition(R.anim.no_move, R.anim.right_out);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }


}
