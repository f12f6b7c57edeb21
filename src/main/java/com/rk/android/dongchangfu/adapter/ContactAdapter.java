/*
 * Binds Contact items into item_contact rows, drawing each one either as a department (name plus
 * member count) or as a person (name, duty, avatar and a phone button). The activity passed to the
 * constructor is the context for dialing and for opening the next screen. Tapping a department row
 * opens ContactActivity and tapping a person row opens ContactDetailActivity; both get the contact
 * under "entity_key" and the same slide-in transition.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.rk.android.dongchangfu.ui.addressbook.ContactActivity;
import com.rk.android.dongchangfu.ui.addressbook.ContactDetailActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.ui.view.CircleImageView;

import app.nav.AppUtils2;

public class ContactAdapter extends BaseQuickAdapter<Contact, BaseViewHolder> {
    /**
     * Host used for dialing and for starting screens and their transitions; the constructor sets
     * it.
     */
    public Activity activity;

    public ContactAdapter(Activity activity) {
        super(R.layout.item_contact);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final Contact contact) {
        // Views are fetched before the null check, so a null item still costs the lookups.
        LinearLayout llLayout = helper.getView(R.id.llLayout);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvDuty = helper.getView(R.id.tvDuty);
        ImageView ivRight = helper.getView(R.id.ivRight);
        ImageView ivDept = helper.getView(R.id.ivDept);
        CircleImageView ivIcon = helper.getView(R.id.ivIcon);
        RelativeLayout rlPhone = helper.getView(R.id.rlPhone);

        // A null item returns before any view or listener is set, so the row keeps whatever the
        // recycled holder showed last.
        if (contact == null) {
            return;
        }

        // Both branches set the visibility of the same five views, because a recycled holder may
        // have last shown the other kind of row.
        if (contact.isDept()) {
            ivRight.setVisibility(View.GONE);
            rlPhone.setVisibility(View.GONE);
            ivDept.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            tvName.setText(contact.getDeptName());
            tvDuty.setVisibility(View.VISIBLE);
            // The member count is put before the suffix, e.g. userNum 5 shows "5位联系人".
            tvDuty.setText(contact.getUserNum() + "位联系人");
        } else {
            ivRight.setVisibility(View.GONE);
            rlPhone.setVisibility(View.VISIBLE);
            ivDept.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            tvName.setText(contact.getUserName());
            // Duty text is hidden when empty, so a person without a duty shows only the name line.
            tvDuty.setVisibility(TextUtils.isEmpty(contact.getDuty()) ? View.GONE : View.VISIBLE);
            tvDuty.setText(contact.getDuty());
            // A non-empty avatar URL is loaded with the shared avatar options; otherwise usex 0
            // picks the man drawable and any other value picks women.
            if (!TextUtils.isEmpty(contact.getAvatarUrl())) {
                ImageLoader.getInstance().displayImage(contact.getAvatarUrl(), ivIcon, BaseApplication.instance.getAvatarOptions());
            } else {
                if (contact.getUsex() == 0) {
                    ivIcon.setImageResource(R.drawable.man);
                } else {
                    ivIcon.setImageResource(R.drawable.women);
                }
            }
        }

        // The dial listener is set on every row, including department rows, where rlPhone is
        // hidden.
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.dialPhone(activity, contact.getTelPhone());
            }
        });
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The same contact goes under "entity_key" to either screen; only the target class
                // depends on isDept.
                if (contact.isDept()) {
                    intent.setClass(activity, ContactActivity.class);
                    intent.putExtra("entity_key", contact);
                } else {
                    intent.setClass(activity, ContactDetailActivity.class);
                    intent.putExtra("entity_key", contact);
                }
                activity.startActivity(intent);
                // The transition is applied right after startActivity so it affects the screen
                // just launched.
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
        });

    }
}
