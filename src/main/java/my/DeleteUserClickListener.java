/*
 * Confirm handler for deleting a saved user: removes the user from the activity's list adapter,
 * then deletes the stored record with the same login name through the activity's DAO session.
 */
package my;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.db.UserDao;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.ui.my.ChangeUserActivity;

/**
 * 删除 用户 对话框
 */

public class DeleteUserClickListener implements MaterialDialog.SingleButtonCallback {
    public final ChangeUserActivity activity;
    public final User user;

    public DeleteUserClickListener(ChangeUserActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

        // The list updates even when no stored row is found.
        activity.adapter.removeUser(user);

        UserDao dao = activity.daoSession.getUserDao();
        // Matches by login name, so the stored row is found even if this User is a different
        // instance; when nothing matches, nothing is deleted.
        User oldUser = dao.queryBuilder().where(UserDao.Properties.LoginNm.eq(user.getLoginNm())).unique();
        if (oldUser != null) dao.delete(oldUser);
    }
}
