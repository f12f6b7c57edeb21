/*
 * Renders each EntOutportPollResult as a row with its type text and a FlowLayout of tappable
 * chips, one chip per EntPoll in its data. The selectedPolls list is shared with
 * PollClickListener: binding styles a chip as selected when its poll is in the list, and a tap
 * adds or removes the poll and restyles the chip. Selection is kept per poll across all rows, as
 * decided by the list's equals-based contains.
 */
package app.adapter2;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntOutportPollResult;
import com.rk.android.dongchangfu.entity.yyyd.EntPoll;
import com.rk.android.library.ui.view.FlowLayout;

import adapter.BaseListAdapter;
import app.nav.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class PollResultAdapter extends BaseListAdapter<EntOutportPollResult> {
    public int paddingH;
    public int paddingV;
    public List<EntPoll> selectedPolls=new ArrayList<>();

    public PollResultAdapter(Activity context, List<EntOutportPollResult> data) {
        super(context, data);
        // Chip margins are paddingH on the left and paddingV above and below; paddingV also sets
        // the chip's inner padding.
        paddingH = AppUtils2.dpToPx(context, 15);
        paddingV = AppUtils2.dpToPx(context, 10);
    }

    public class PollResultHolder {
        public TextView tvType;
        public FlowLayout flowLayout;

    }


    @Override
    public View getEmptyView(int position, View convertView, ViewGroup parent) {
        PollResultHolder holder;
        if (convertView == null) {
            holder = new PollResultHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ent_poll, null);
            holder.tvType = (TextView) convertView.findViewById(com.rk.android.module_oa.R.id.nameTV);
            holder.flowLayout = convertView.findViewById(R.id.childItemFL);
            convertView.setTag(holder);
        } else {
            holder = (PollResultHolder) convertView.getTag();
        }

        EntOutportPollResult result = getItem(position);
        if (result == null) {
            return null;
        }
        holder.tvType.setText(result.getType());
        // A recycled row still holds the chips of its previous item, so they are cleared before
        // new ones are added.
        holder.flowLayout.removeAllViews();
        List<EntPoll> polls = result.getData();
        if (polls != null) {
            for (EntPoll poll : polls) {
                FlowLayout root = holder.flowLayout;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(paddingH, paddingV, 0, paddingV);
                TextView textView = new TextView(context);
                textView.setText(poll.getPollName());
                textView.setTextAppearance(context, R.style.TextStyleNormal);
                // Selected chips get the solid blue background with white text and the others a
                // blue border with blue text; PollClickListener switches between exactly these two
                // styles.
                if(selectedPolls.contains(poll)){
                    textView.setBackgroundResource(R.drawable.yuanjiao_blue_solid_5);
                    textView.setTextColor(ContextCompat.getColor(context,com.luck.picture.lib.R.color.white));
                }else {
                    textView.setBackgroundResource(R.drawable.yuanjiao_text_blue_border_5);
                    textView.setTextColor(ContextCompat.getColor(context,R.color.colorTextBlue));
                }
                // Inner padding is paddingV on the left and right and half of it on the top and
                // bottom, for example 30 and 15 px when 10 dp converts to 30 px.
                textView.setPadding(paddingV, paddingV / 2, paddingV, paddingV / 2);
                textView.setLayoutParams(params);

                textView.setOnClickListener(new PollClickListener(this,poll));
                root.addView(textView);
            }
        }
        return convertView;

    }

}
