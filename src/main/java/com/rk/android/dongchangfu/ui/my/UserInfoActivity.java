/*
 * Shows the signed-in user's profile and lets them change gender, political affiliation and
 * avatar, sending each change to the server. initData copies values from UserSession's User into
 * the views and builds the two option lists. Tapping the gender or affiliation text opens a
 * single-choice dialog; the selection is written back onto that User and submitted through
 * ModifyUserCallback. The avatar path runs modifyHead, then the picture selector, then
 * onActivityResult with request code 1001, then an upload, then event 100031 in onMessageEvent,
 * which stores the new path via saveUser. The operate button resubmits the current User unchanged.
 */
package com.rk.android.dongchangfu.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.yyyd.YdzfNotLegal;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.CircleImageView;

import app.request.AvatarUploadCallback;
import app.request.AvatarUploadRequest;
import app.request.ModifyUserCallback;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import app.nav.UserSession;
import app.nav.AppUtils2;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivHead)
    public CircleImageView ivHead;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvSfCard)
    public TextView tvSfCard;
    @BindView(R.id.tvDepartId)
    public TextView tvDepartId;
    @BindView(R.id.tvDepartName)
    public TextView tvDepartName;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvPolitical)
    public TextView tvPolitical;
    /**
     * Filled in initData; showChoiceDialog does nothing while either list is still null.
     */
    public List<YdzfNotLegal> genderOptions;
    public List<YdzfNotLegal> politicalOptions;

    @OnClick(R.id.rlOperateTxt)
    public void doModify() {
        // Passing null keeps the stored avatar path, so this just resubmits the session user as it
        // stands.
        saveUser(null);
    }

    @Override
    public void initData() {
        User user = UserSession.getUser();
        // Values are read once from the User held by UserSession; the dialogs later update both
        // the view text and that object.
        ImageLoader.getInstance().displayImage(user.getTxPath(), ivHead, BaseApplication.instance.getAvatarOptions());
        tvName.setText(user.getUserName());
        //性别:0:男；1:女
        if (user.getUsex()) {
            tvSfCard.setText("女");
        } else {
            tvSfCard.setText("男");
        }
        tvPhone.setText(user.getMobile());
        tvDepartId.setText(user.getDeptId());
        tvDepartName.setText(user.getDeptNm());

        // Codes 0 to 10 map to the same labels the dialog offers, so code 2 shows 共青团员. Any other
        // code leaves tvPolitical showing whatever text the layout gave it.
        int polit = user.getPoliticalOutlook();
        if (polit == 0) {
            tvPolitical.setText("群众");
        } else if (polit == 1) {
            tvPolitical.setText("中共党员");
        } else if (polit == 2) {
            tvPolitical.setText("共青团员");
        } else if (polit == 3) {
            tvPolitical.setText("民革");
        } else if (polit == 4) {
            tvPolitical.setText("民盟");
        } else if (polit == 5) {
            tvPolitical.setText("民建");
        } else if (polit == 6) {
            tvPolitical.setText("民进");
        } else if (polit == 7) {
            tvPolitical.setText("农工党");
        } else if (polit == 8) {
            tvPolitical.setText("致公党");
        } else if (polit == 9) {
            tvPolitical.setText("九三学社");
        } else if (polit == 10) {
            tvPolitical.setText("台盟");
        }


        // The dialog is given these objects as its items, and onSelection works only from the
        // chosen item's text.
        genderOptions = new ArrayList<>();
        genderOptions.add(new YdzfNotLegal("0", "男"));
        genderOptions.add(new YdzfNotLegal("1", "女"));

        politicalOptions = new ArrayList<>();
        //0:非党员；1:中共党员；2:共青团员；3:民革；4:民盟；5:民建；6:民进；7:农工党；8:致公党；9:九三学社；10:台盟
        politicalOptions.add(new YdzfNotLegal("1", "中共党员"));
        politicalOptions.add(new YdzfNotLegal("2", "共青团员"));
        politicalOptions.add(new YdzfNotLegal("3", "民革"));
        politicalOptions.add(new YdzfNotLegal("4", "民盟"));
        politicalOptions.add(new YdzfNotLegal("5", "民建"));
        politicalOptions.add(new YdzfNotLegal("6", "民进"));
        politicalOptions.add(new YdzfNotLegal("7", "农工党"));
        politicalOptions.add(new YdzfNotLegal("8", "致公党"));
        politicalOptions.add(new YdzfNotLegal("9", "九三学社"));
        politicalOptions.add(new YdzfNotLegal("10", "台盟"));
        // 群众 (code 0) is added last, so in the dialog it follows 台盟 even though its code is the
        // lowest.
        politicalOptions.add(new YdzfNotLegal("0", "群众"));

    }

    @Override
    public void initListener() {
        // Gender and affiliation clicks reach onClick only until showChoiceDialog first runs for
        // that view; after that, its own listener takes over.
        rlBack.setOnClickListener(this);
        tvSfCard.setOnClickListener(this);
        tvPolitical.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        tvTitle.setText("个人信息");
    }

    @OnClick(R.id.modifyHeadLL)
    public void modifyHead() {
        // Request code 1001 is what onActivityResult checks to recognise the picker's result.
        AppHelper.openPictureSelector(this, null, 1001, true, true, new ArrayList<LocalMedia>());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and null data return without touching the avatar.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 1001:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() != 0) {
                        // The first picked image is shown at once, before any upload result comes
                        // back.
                        ImageLoader2.displayImage(this, ivHead, AppHelper.getMediaPath(selectList.get(0)));
                        List<PicEntity> pictures = new ArrayList<>();
                        // Only a single selection is queued for upload; if the picker returns more
                        // than one, pictures stays empty.
                        if (selectList.size() == 1) {
                            pictures.add(new PicEntity(AppHelper.getMediaPath(selectList.get(0))));
                        }

                        // 100031 becomes the callback's eventCode. It is the code posted below
                        // when there is nothing to upload, and the one onMessageEvent handles.
                        AvatarUploadCallback avatarUploadCallback = new AvatarUploadCallback(this, true, pictures, 100031);
                        try {
                            if (AppUtils2.isNetworkAvailable()) {
                                List<MultipartBody.Part> parts = avatarUploadCallback.buildParts(avatarUploadCallback.pictures);
                                // With no parts to send, the request is skipped and only an event
                                // with code 100031 is posted, so onMessageEvent still runs its
                                // save step.
                                if (parts.size() == 0) {
                                    EventBus.getDefault().post(new MessageEvent<>(avatarUploadCallback.eventCode));    //不调用接口
                                    return;
                                }
                                // uploadHeadFile takes an array, so the list is copied into one of
                                // the same length.
                                MultipartBody.Part[] partsArray = new MultipartBody.Part[parts.size()];
                                for (int i = 0; i < parts.size(); i++) {
                                    partsArray[i] = parts.get(i);
                                }
                                RetrofitUtil_Result<String> retrofitUtil_object = new AvatarUploadRequest(avatarUploadCallback, avatarUploadCallback.activity, avatarUploadCallback.showLoading);
                                // The session token travels as its own plain-text part next to the
                                // image parts.
                                RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), UserSession.getToken());
                                retrofitUtil_object.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).uploadHeadFile(tokenBody, partsArray), avatarUploadCallback);
                            } else {
                                avatarUploadCallback.showError("网络暂时无法链接");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            avatarUploadCallback.showError(e.getMessage());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public int setLayout() {
        return R.layout.userinfo_activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.tvSfCard:
                showChoiceDialog("性别", genderOptions, tvSfCard);
                break;

            case R.id.tvPolitical:
                showChoiceDialog("政治面貌", politicalOptions, tvPolitical);
                break;

        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        int eventCode = event.getMsgWhat();
        switch (eventCode) {
            // The path comes from the event object, cast to String. The avatar view is refreshed,
            // and the path is set on the user and submitted.
            case 100031:
                String picPath = (String) event.getMsgObj();
                ImageLoader.getInstance().displayImage(picPath, ivHead, BaseApplication.instance.getAvatarOptions());
                saveUser(picPath);
                break;
        }

    }

    /**
     * 保存用户信息，头像路径非空时一并更新
     */
    public final void saveUser(String picPath) {
        // TextUtils.isEmpty treats both null and "" as empty, so doModify's null and an empty
        // event path both skip setTxPath.
        User user = UserSession.getUser();
        if (!TextUtils.isEmpty(picPath)) {
            user.setTxPath(picPath);
        }
        new ModifyUserCallback(this, false, user).modifyUser2();
    }

    /**
     * Opens a single-choice dialog for one profile field. title both labels the dialog and picks
     * the branch in onSelection, so it must be exactly 性别 or 政治面貌 for the choice to reach the
     * user. Any other title only changes the text and resubmits.
     */
    public final void showChoiceDialog(String title, List<YdzfNotLegal> options, TextView textView) {
        if (options == null || textView == null) {
            return;
        }
        //当前选中项
        int currSelectPosition = -1;
        // The preselected index is the first option whose string form equals the view's current
        // text. With no match it stays -1, and the dialog opens with nothing checked.
        for (int i = 0; i < options.size(); i++) {
            if (String.valueOf(options.get(i)).equals(textView.getText().toString())) {
                currSelectPosition = i;
                break;
            }
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(title)
                .items(options)
                .widgetColorRes(R.color.colorPrimary)
                .itemsCallbackSingleChoice(currSelectPosition, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // A which of -1 means no item was chosen, so nothing is changed.
                        if (which == -1) {
                            return false;
                        }
                        Log.e("http", "which = " + which);
                        // The view text is updated before the request is sent, independent of its
                        // outcome.
                        textView.setText(text);
                        User currUser = UserSession.getUser();
                        // Any gender text other than 男 sets usex to true, which means female.
                        if ("性别".equals(title)) {
                            //性别:0:男；1:女
                            currUser.setUsex(!text.equals("男"));
                        } else if ("政治面貌".equals(title)) {
                            //0:非党员；1:中共党员；2:共青团员；3:民革；4:民盟；5:民建；6:民进；7:农工党；8:致公党；9:九三学社；10:台盟
                            int state = 0;
                            // A label with no match leaves state at 0; choosing 民建, for example,
                            // sets 5.
                            if ("群众".equals(text)) {
                                state = 0;
                            } else if ("中共党员".equals(text)) {
                                state = 1;
                            } else if ("共青团员".equals(text)) {
                                state = 2;
                            } else if ("民革".equals(text)) {
                                state = 3;
                            } else if ("民盟".equals(text)) {
                                state = 4;
                            } else if ("民建".equals(text)) {
                                state = 5;
                            } else if ("民进".equals(text)) {
                                state = 6;
                            } else if ("农工党".equals(text)) {
                                state = 7;
                            } else if ("致公党".equals(text)) {
                                state = 8;
                            } else if ("九三学社".equals(text)) {
                                state = 9;
                            } else if ("台盟".equals(text)) {
                                state = 10;
                            }
                            currUser.setPoliticalOutlook(state);
                        }

                        // Each accepted choice submits the whole session user at once.
                        new ModifyUserCallback(UserInfoActivity.this, false, currUser).modifyUser2();

                        return false;
                    }
                })
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认");
        // The dialog is built on each call and shown at once. The listener set here replaces the
        // one from initListener on this view.
        final MaterialDialog dialog = builder.build();
        // Later taps reopen this same dialog instance rather than calling showChoiceDialog again,
        // so the preselection computed here is not recalculated.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        dialog.show();
    }
}
