/*
 * Lists the contacts of one department, given through setDeptData, as department rows or person
 * rows in item_contact. Person rows add "(兼)" when the person's department name differs from the
 * adapter's deptName, show a green or gray online dot, and show a delete icon only for people of
 * the logged-in user's department when AppHelper.canEditContacts allows it. That icon is wired to
 * DeleteClickListener, which reads this adapter's activity. Tapping a department posts a
 * MessageEvent with code 100067 on the default EventBus instead of opening a screen, while tapping
 * a person opens ContactDetailActivity.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Contact;
import com.rk.android.dongchangfu.ui.addressbook.ContactDetailActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.CircleImageView;

import app.util2.AppHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.nav.UserSession;
import app.nav.AppUtils2;

public class ContactDeptAdapter extends BaseQuickAdapter<Contact, BaseViewHolder> {
    /**
     * Name of the department being shown; it stays null until setDeptData runs, and while null
     * every person row gets the "(兼)" mark.
     */
    public String deptName;
    /**
     * Context for dialing, screen starts and the delete dialog.
     */
    public Activity activity;

    public ContactDeptAdapter(Activity activity) {
        super(R.layout.item_contact);
        this.activity = activity;
    }

    /**
     * Replaces the list and records which department the rows belong to, so members of other
     * departments can be marked as concurrent.
     */
    public void setDeptData(@Nullable List<Contact> data, String deptName) {
        super.setNewData(data);
        this.deptName = deptName;
    }

    @Override
    public void convert(BaseViewHolder helper, final Contact contact) {
        LinearLayout llLayout = helper.getView(R.id.llLayout);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvDuty = helper.getView(R.id.tvDuty);
        ImageView ivRight = helper.getView(R.id.ivRight);
        ImageView ivDept = helper.getView(R.id.ivDept);
        CircleImageView ivIcon = helper.getView(R.id.ivIcon);
        RelativeLayout rlPhone = helper.getView(R.id.rlPhone);
        ImageView ivState = helper.getView(R.id.ivState);
        ImageView ivDel = helper.getView(R.id.ivDel);

        if (contact == null) {
            return;
        }

        // Each branch sets the visibility of every optional view, because a recycled holder may
        // have drawn the other row type.
        if (contact.isDept()) {
            ivRight.setVisibility(View.GONE);
            ivDel.setVisibility(View.GONE);
            rlPhone.setVisibility(View.GONE);
            ivDept.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            tvName.setText(contact.getDeptName());
            tvDuty.setVisibility(View.VISIBLE);
            // The member count is put before the suffix, e.g. userNum 5 shows "5位联系人".
            tvDuty.setText(contact.getUserNum() + "位联系人");
            ivIcon.setImageResource(R.drawable.icon_address_list);
            ivState.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.GONE);
            ivDept.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);

            // The contact's numeric deptId is turned into a string for the comparison, e.g. 12
            // becomes "12". The delete icon shows only when it matches the session's department id
            // and editing is allowed.
            ivDel.setVisibility(UserSession.getDeptId().equals("" + contact.getDeptId()) && AppHelper.canEditContacts()
                    ? View.VISIBLE : View.GONE);

            rlPhone.setVisibility(View.VISIBLE);
            // The contact's deptName must be non-null here. When it differs from the adapter's
            // deptName, e.g. 'B' against 'A', the name shows with "(兼)" appended.
            if (!contact.getDeptName().equals(deptName)) {
                tvName.setText(contact.getUserName() + "(兼)");
            } else {
                tvName.setText(contact.getUserName());
            }
            tvDuty.setVisibility(TextUtils.isEmpty(contact.getDuty()) ? View.GONE : View.VISIBLE);
            tvDuty.setText(contact.getDuty());
            // A non-empty avatar URL is loaded with the shared avatar options; otherwise usex 0
            // picks man and any other value picks women.
            if (!TextUtils.isEmpty(contact.getAvatarUrl())) {
                ImageLoader.getInstance().displayImage(contact.getAvatarUrl(), ivIcon, BaseApplication.instance.getAvatarOptions());
            } else {
                if (contact.getUsex() == 0) {
                    ivIcon.setImageResource(R.drawable.man);
                } else {
                    ivIcon.setImageResource(R.drawable.women);
                }
            }

            ivState.setVisibility(View.VISIBLE);
            // Only onLine 1 gives the green dot; any other value gives gray.
            if (contact.getOnLine() == 1) {
                ivState.setBackgroundResource(R.drawable.yuanjiao_green_solid_100);
            } else {
                ivState.setBackgroundResource(R.drawable.yuanjiao_gray_solid_100);
            }
        }

        // The delete listener is attached to every row; ivDel shows only on people of the user's own
        // department, with the contact rights.
        ivDel.setOnClickListener(new DeleteClickListener(this, contact));
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.dialPhone(activity, contact.getTelPhone());
            }
        });
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a department the intent stays null, so the start block below is skipped and
                // the subscriber to event 100067 handles the move.
                Intent intent = null;
                if (contact.isDept()) {
                    EventBus.getDefault().post(new MessageEvent<>(100067, contact));
                } else {
                    intent = new Intent();
                    intent.setClass(activity, ContactDetailActivity.class);
                    intent.putExtra("entity_key", contact);
                }
                if (intent != null) {
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                }
            }
        });
    }
}
