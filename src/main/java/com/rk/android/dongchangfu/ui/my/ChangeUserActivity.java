/*
 * Lets the user switch between saved accounts shown in a grid, with the rows loaded from the user
 * DAO plus a trailing blank User. Actions arrive as event codes in onMessageEvent. 100032 opens
 * login, 100033 logs in with a saved user's stored credentials, and 100034 asks before deleting a
 * saved user. 100052 handles a successful login: it stores the user, sets up or clears the grid
 * assignment, and restarts the submit-state service for role 2. It then stops services, posts
 * 100003 with the session user and closes.
 */
package com.rk.android.dongchangfu.ui.my;

import app.json.CommonHelper;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.UserDao;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.service.SubmitStateService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;

import app.request.GridInfoLoader;
import app.request.LoginCallback;

import app.util2.AppHelper;

import java.util.List;

import adapter.UserAdapter;

import my.DeleteUserClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

import app.nav.UserSession;

/**
 * 描述：切换用户
 */

public class ChangeUserActivity extends BaseActivity {
    @BindView(R.id.gridView)
    public NoScrollGridView gridView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    public UserAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_user_change;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100032:
                toActivity(LoginActivity.class);
                break;
            case 100033:
                final User user = (User) event.getMsgObj();
                if (user == null)
                    return;
                // Logs in again with the saved login name, password and user type from the tapped
                // record.
                LoginCallback callback = new LoginCallback(this, true, user.getLoginNm(), user.getPassword(), user.getUserType());
                callback.login2();
                break;
            case 100034:
                final User userToDelete = (User) event.getMsgObj();
                if (userToDelete == null)
                    return;
                MaterialDialog dialog = CommonHelper.buildContentDialog(new MaterialDialog.Builder(this), Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary).negativeText("取消")
                        .positiveText("确认").onPositive(new DeleteUserClickListener(this, userToDelete)).build();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case 100052:
                final User loggedInUser = (User) event.getMsgObj();
                if (loggedInUser == null)
                    return;
                AbstractDao<User, Long> userDao = daoSession.getUserDao();
                // Looks up the saved record with the same login name and deletes it before
                // inserting, so the store keeps a single record for that name. greenDAO's unique
                // throws if more than one row matches.
                User old = userDao.queryBuilder().where(UserDao.Properties.LoginNm.eq(loggedInUser.getLoginNm())).unique();
                if (old != null)
                    userDao.delete(old);
                userDao.insert(loggedInUser);
                // Without the nested menu, the grid assignment is cleared rather than loaded.
                if (AppHelper.hasNestedMenu41()) {
                    GridInfoLoader gridInfoLoader = new GridInfoLoader(this, false);
                    gridInfoLoader.loadGridInfo();
                } else {
                    UserSession.saveGridId(null);
                    UserSession.saveGridName(null);
                    UserSession.saveGridParent((String) null);
                }
                // Any running submit-state instance is torn down before a new one may start for
                // the new user.
                if (SubmitStateService.instance != null) {
                    SubmitStateService.instance.onDestroy();
                }
                // Starts the service only when the login info is complete and the session user has
                // role flag 2.
                if (AppHelper.isLoginInfoComplete() && UserSession.getUser().getRoleFlag() == 2) {
                    Intent intentService = new Intent(ChangeUserActivity.this, SubmitStateService.class);
                    startService(intentService);
                }
                AppHelper.stopServices(BaseApplication.getInstance());
                // Posts 100003 with the session user, so other screens can reload for the switched
                // account.
                EventBus.getDefault().post(new MessageEvent(100003, UserSession.getUser()));
                doFinish();
                break;
        }
    }

    @Override
    public void initData() {
        tvTitle.setText("切换用户");
        List<User> data = daoSession.getUserDao().loadAll();
        // Appends a blank User after the saved ones: 2 saved users give 3 grid items, and the last
        // one is the extra slot.
        data.add(data.size(), new User());
        adapter = new UserAdapter(this, data, true);
        gridView.setAdapter(adapter);
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rlBack})
    public void doBack() {
        doFinish();
    }

}
