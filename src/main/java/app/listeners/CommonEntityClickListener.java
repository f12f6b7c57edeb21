/*
 * Click handler for one company status chip in the search filter, working as a single-choice
 * toggle. Each click walks all chips in the status layout and highlights only the clicked entity's
 * chip. qyztTV holds the choice, with the chip's text as its text and the CommonEntity as its tag.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.CommonEntity;
import com.rk.android.dongchangfu.ui.yyyd.EntSearchActivity;

public class CommonEntityClickListener implements View.OnClickListener {
    public final EntSearchActivity activity;
    public final CommonEntity entity;

    public CommonEntityClickListener(EntSearchActivity activity, CommonEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        int count = activity.qyztItemFL.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child must be a TextView tagged with a CommonEntity or null. Null-tagged chips
            // are painted gray.
            TextView textView = (TextView) activity.qyztItemFL.getChildAt(i);
            CommonEntity item = (CommonEntity) textView.getTag();
            // Chips are matched by name, so two entities with the same name would both take the
            // branch below.
            if (item != null && item.getName().equals(entity.getName())) {
                // Example: "X" is chosen and "X" is tapped again, so the chip is painted gray and
                // the choice is cleared. Tapping "Y" instead makes it blue and stores Y's text and
                // entity.
                if (!TextUtils.isEmpty(activity.qyztTV.getText().toString()) && activity.qyztTV.getText().toString().equals(entity.getName())) {
                    textView.setBackgroundResource(R.drawable.yuanjiao_gray_solid);
                    textView.setTextAppearance(activity, com.rk.android.module_oa.R.style.TextStyleSmallBlack);
                    activity.qyztTV.setText("");
                    // Cleared to null here, while the area filter clears its tag to an empty
                    // string.
                    activity.qyztTV.setTag(null);
                } else {
                    textView.setBackgroundResource(R.drawable.yuanjiao_blue_solid);
                    textView.setTextAppearance(activity, R.style.TextStyleSmallWhite);
                    activity.qyztTV.setText(textView.getText().toString());
                    activity.qyztTV.setTag(textView.getTag());
                }
            } else {
                // Non-matching chips are reset to gray, keeping at most one highlighted.
                textView.setBackgroundResource(R.drawable.yuanjiao_gray_solid);
                textView.setTextAppearance(activity, com.rk.android.module_oa.R.style.TextStyleSmallBlack);
            }
        }
    }
}
