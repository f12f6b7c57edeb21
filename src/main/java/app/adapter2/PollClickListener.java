/*
 * Toggles one EntPoll in the owning PollResultAdapter's selectedPolls on each tap and restyles the
 * tapped TextView directly. It uses the same solid-blue and blue-border styles that
 * PollResultAdapter applies when it binds, so the chip looks the same when its row is rebound. It
 * does not call notifyDataSetChanged.
 */
package app.adapter2;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntPoll;

public class PollClickListener implements View.OnClickListener {
    public final PollResultAdapter adapter;
    public final EntPoll poll;

    public PollClickListener(PollResultAdapter adapter, EntPoll poll) {
        this.adapter = adapter;
        this.poll = poll;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPolls.contains(poll)) {
            adapter.selectedPolls.remove(poll);
            v.setBackgroundResource(R.drawable.yuanjiao_text_blue_border_5);
            ((TextView) v).setTextColor(ContextCompat.getColor(adapter.context, R.color.colorTextBlue));
        }else {
            adapter.selectedPolls.add(poll);
            v.setBackgroundResource(R.drawable.yuanjiao_blue_solid_5);
            ((TextView) v).setTextColor(ContextCompat.getColor(adapter.context, com.luck.picture.lib.R.color.white));
        }
    }
}
