/*
 * Applies the results of comment loading and posting to ZJ_CommentsActivity, keyed on message
 * codes. Loading and user-info codes defer to static helpers on the activity, 100284 shows a
 * just-posted comment locally without refetching, and 100290 flips the stored event level before
 * submitting a comment through CommentCallback.
 */
package app.handlers;

import android.os.Handler;
import android.os.Message;

import app.ecological.fetch.CommentCallback;
import app.nav.UserSession;
import prefs.AppChannel;

import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.ecological.Comment;
import com.rk.android.dongchangfu.entity.ecological.CommentsComparator;
import com.rk.android.dongchangfu.entity.ecological.UserInfo;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_CommentsActivity;

import java.util.Collections;
import java.util.List;

public class CommentsHandler extends Handler {
    public final ZJ_CommentsActivity activity;

    public CommentsHandler(ZJ_CommentsActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            List comments = (List) msg.obj;
            ZJ_CommentsActivity.onCommentsLoaded(activity, comments);
        } else if (msg.what == 100082) {
            ZJ_CommentsActivity.onLoadFinished(activity);
        } else if (msg.what == 100284) {
            // Sorting happens before the insert at index 0, so the new comment stays first
            // whatever order the comparator gives.
            Collections.sort(activity.comments, new CommentsComparator());
            Comment comment = new Comment();
            // Every space is stripped, so "a b c" is stored as "abc"; the comment's time is the
            // device clock.
            comment.setCommentContent(activity.commentEdit.getText().toString().replaceAll(" ", ""));
            comment.setInsertTime(System.currentTimeMillis());
            User user = new User();
            user.setLoginNm(UserSession.getUserName());
            comment.setUser(user);
            activity.comments.add(0, comment);
            activity.adapter.setComments(activity.comments);
            activity.commentEdit.setText("");
        } else if (msg.what == 100289) {
            UserInfo userInfo = (UserInfo) msg.obj;
            ZJ_CommentsActivity.onUserInfoLoaded(activity, userInfo);
        } else if (msg.what == 100290) {
            // The level toggles between the two strings, writing the new one both to the
            // event_level preference and to the checkbox label.
            if (UserSession.getEventLevel().equals("一般事件")) {
                AppChannel.setStringValue("event_level", "紧急事件");
                activity.urgentCheckBox.setText("紧急事件");
            } else {
                AppChannel.setStringValue("event_level", "一般事件");
                activity.urgentCheckBox.setText("一般事件");
            }
            new CommentCallback(activity, true, activity.handler, activity.eventId, activity.content).submitCommentRequest();
        }
    }
}
