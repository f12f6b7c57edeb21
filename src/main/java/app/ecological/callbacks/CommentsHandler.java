/*
 * Applies results on the comments screen: loaded comments, the end of loading and user info go to
 * static CommentsActivity helpers, a submitted comment is added locally at the top of the list,
 * and another message toggles the stored event level before sending the comment request.
 */
package app.ecological.callbacks;

import android.os.Handler;
import android.os.Message;

import app.ecological.fetch.CommentCallback;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.ecological.Comment;
import com.rk.android.dongchangfu.entity.ecological.CommentsComparator;
import com.rk.android.dongchangfu.entity.ecological.UserInfo;
import com.rk.android.dongchangfu.ui.service.ecological.event.CommentsActivity;

import java.util.Collections;
import java.util.List;

import prefs.AppChannel;

public class CommentsHandler extends Handler {

    public final CommentsActivity activity;

    public CommentsHandler(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100081:
                List comments = (List) msg.obj;
                CommentsActivity.appendCommentsTo(activity, comments);
                break;
            case 100082:
                CommentsActivity.finishLoading(activity);
                break;
            case 100289:
                UserInfo info = (UserInfo) msg.obj;
                CommentsActivity.applyUserInfo(activity, info);
                break;
            case 100284:
                // The existing list is sorted first and the new comment is then inserted at index
                // 0, so it shows first whatever order the comparator sets.
                Collections.sort(activity.comments, new CommentsComparator());
                Comment comment = new Comment();
                String content = activity.commentEdit.getText().toString();
                // Removes every space, not only leading and trailing ones, e.g. "a b c" becomes
                // "abc".
                content = content.replaceAll(" ", "");
                comment.setCommentContent(content);
                comment.setInsertTime(System.currentTimeMillis());
                User user = new User();
                // Only the login name is set on the new user, taken from the current session.
                user.setLoginNm(UserSession.getUserName());
                comment.setUser(user);
                activity.comments.add(0, comment);
                activity.commentAdapter.setComments(activity.comments);
                activity.commentEdit.setText("");
                break;
            case 100290:
                // Flips between the two level labels, writing the new one to AppChannel and to the
                // box so both agree; any stored value other than the label checked here becomes
                // that label.
                if (UserSession.getEventLevel().equals("一般事件")) {
                    AppChannel.setStringValue("event_level", "紧急事件");
                    activity.urgentBox.setText("紧急事件");
                } else {
                    AppChannel.setStringValue("event_level", "一般事件");
                    activity.urgentBox.setText("一般事件");
                }
                (new CommentCallback(activity, true, activity.handler, activity.eventId, activity.content)).submitCommentRequest();
                break;
        }
    }
}
