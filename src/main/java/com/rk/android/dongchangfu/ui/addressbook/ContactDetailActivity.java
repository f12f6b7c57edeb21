/*
 * Shows one contact's profile taken from the launching intent and offers two actions: opening the
 * edit screen, and dialling the contact's phone. initUI looks up most views by hand, while the
 * generated binding supplies rlOperateTxt and tvOperate. initData and initListener use those
 * fields, so they depend on the views already being found. The edit row is shown only to viewers
 * allowed to change this contact.
 */
package com.rk.android.dongchangfu.ui.addressbook;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Contact;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.CircleImageView;

import app.util2.AppHelper;

import app.nav.UserSession;
import app.nav.AppUtils2;

/**
 * 联系人详情
 */
public class ContactDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the intent in initData; a missing extra leaves it null and the avatar check there
     * throws.
     */
    public Contact contact;

    public RelativeLayout rlBack;
    public TextView tvTitle;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;
    public CircleImageView ivAvatar;
    public TextView tvUserName;
    public TextView tvDuty;
    public TextView tvPhone;
    public TextView tvDeptName;

    public LinearLayout llPhone;

    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;

    @Override
    public int setLayout() {
        return R.layout.activity_contact_detail;
    }

    @Override
    public void initData() {
        contact = (Contact)getIntent().getSerializableExtra("entity_key");

        tvTitle.setText("个人资料");

        // A non-empty avatar URL is loaded remotely; otherwise the sex code picks a local
        // drawable, with 0 giving the man image and any other value the women image.
        if (!TextUtils.isEmpty(contact.getAvatarUrl())) {
            ImageLoader.getInstance().displayImage(contact.getAvatarUrl(), ivAvatar, BaseApplication.instance.getAvatarOptions());
        } else {
            if(contact.getUsex()==0){
                ivAvatar.setImageResource(R.drawable.man);
            }else{
                ivAvatar.setImageResource(R.drawable.women);
            }
        }

        tvUserName.setText(contact.getUserName());
        tvDuty.setText(contact.getDuty());
        tvPhone.setText(contact.getTelPhone());

        tvDeptName.setText(contact.getDeptNames());

        // Editing is allowed in two cases: the viewer's department id matches the contact's and
        // AppHelper.canEditContacts() is true, or the contact's login name is the signed-in user's
        // name. The numeric dept id is joined with "" so it compares as text, for example 12
        // becomes "12". If neither case holds, the row keeps its layout visibility.
        if((UserSession.getDeptId().equals(contact.getDeptId() + "") && AppHelper.canEditContacts())
            || contact.getLoginNm().equals(UserSession.getUserName())
        ){
            rlOperateTxt.setVisibility(View.VISIBLE);
            tvOperate.setText("修改");
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        rlOperateTxt.setOnClickListener(this);

        llPhone.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        // These views are found directly; rlOperateTxt and tvOperate are absent here because the
        // binding class fills them.
        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        ivAvatar = (CircleImageView) findViewById(R.id.ivAvatar);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvDuty = (TextView) findViewById(R.id.tvDuty);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvDeptName = (TextView) findViewById(R.id.tvDeptName);

        llPhone = (LinearLayout) findViewById(R.id.llPhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperateTxt:
                Intent intent = new Intent();
                // The edit screen receives the same Contact object under the key "key_entity".
                intent.putExtra("key_entity",contact);
                toActivity(AddContactsActivity.class, intent);
                break;
            case R.id.llPhone:
                // Dials the number shown in tvPhone.
                AppUtils2.dialPhone(this, contact.getTelPhone());
                break;
        }
    }


    /**
     * The screen reacts to no bus messages.
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }
}
