/*
 * Binds instruction feedback rows, each with the original message and an optional reply block. A
 * reply button shows only when canReply is set, another user wrote the entry, the current user
 * lacks the leader report menu and no reply exists yet. Its clicks reach the host as child clicks.
 */
package com.rk.android.dongchangfu.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MajorInstruction;

import app.nav.AppUtils2;
import app.nav.UserSession;

/**
 * 重大工程 工程指示
 */
public class MajorInstructionAdapter extends BaseQuickAdapter<MajorInstruction, BaseViewHolder> {
    /**
     * true 是可以回复的
     */
    public boolean canReply;

    public MajorInstructionAdapter(boolean canReply) {
        super(R.layout.major_instruction_item);
        this.canReply = canReply;

    }

    @Override
    public void convert(BaseViewHolder helper, MajorInstruction item) {
        helper.setText(R.id.tvPeopleName, item.getFeedbackUser())
                .setText(R.id.tvTime, item.getTime())
                .setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvDepart, item.getReplyUser())
                .setText(R.id.tvRecoveryTime, item.getReplyTime())
                .setText(R.id.tvRecoveryContent, item.getReplyContent());
        helper.addOnClickListener(R.id.tvReply);

        if (canReply) {
            // This comparison needs a non-null feedback user id on every item.
            if (!item.getFeedbackUserId().equals(UserSession.getUserId())) {
                // 不是本人的意见,可以回复
                if (AppUtils2.hasLeaderReportMenu()) {
                    // 领导 也是不能 回复的
                    helper.setGone(R.id.tvReply, false);
                } else {
                    helper.setGone(R.id.tvReply, true);
                }
            } else {
                // 本人的意见,
                helper.setGone(R.id.tvReply, false);
            }
        } else {
            helper.setGone(R.id.tvReply, false);
        }

        // An existing reply shows the reply block and hides the button, whatever the checks above
        // decided.
        if (TextUtils.isEmpty(item.getReplyContent())) {

            helper.setGone(R.id.llReply, false);
        } else {
            helper.setGone(R.id.llReply, true);
            helper.setGone(R.id.tvReply, false);
        }
    }
}
