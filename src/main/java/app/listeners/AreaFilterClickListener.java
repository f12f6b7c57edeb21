/*
 * Click handler for one area chip in the company search filter that works as a single-choice
 * toggle. On each click it walks every chip in the area layout and paints only the clicked area's
 * chip. Its state lives in subAreaNameTV, which holds the chosen name as text and the chosen id as
 * tag.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AreaList;
import com.rk.android.dongchangfu.ui.yyyd.EntSearchActivity;

public class AreaFilterClickListener implements View.OnClickListener {
    public final EntSearchActivity activity;
    public final AreaList area;

    public AreaFilterClickListener(EntSearchActivity activity, AreaList area) {
        this.activity = activity;
        this.area = area;
    }

    @Override
    public void onClick(View v) {
        // Each child must be a TextView whose tag is an AreaList or null. Chips with a null tag
        // are always painted gray.
        int count = activity.areaItemFL.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) activity.areaItemFL.getChildAt(i);
            AreaList item = (AreaList) textView.getTag();
            // A chip counts as the clicked one when its id matches, but the toggle check below
            // compares the current text with the name.
            if (item != null && item.getId().equals(area.getId())) {
                // Example: area "A" is chosen and "A" is tapped again, so the text equals the name
                // and the chip is deselected. Tapping "B" instead makes "B" blue and fills in its
                // name and id.
                if (!TextUtils.isEmpty(activity.subAreaNameTV.getText().toString()) && activity.subAreaNameTV.getText().toString().equals(area.getName())) {
                    textView.setBackgroundResource(R.drawable.yuanjiao_gray_solid);
                    textView.setTextAppearance(activity, com.rk.android.module_oa.R.style.TextStyleSmallBlack);
                    // On deselection the tag is set to an empty string, not null.
                    activity.subAreaNameTV.setText("");
                    activity.subAreaNameTV.setTag("");
                } else {
                    textView.setBackgroundResource(R.drawable.yuanjiao_blue_solid);
                    textView.setTextAppearance(activity, R.style.TextStyleSmallWhite);
                    activity.subAreaNameTV.setText(item.getName());
                    activity.subAreaNameTV.setTag(item.getId());
                }
            } else {
                // Every other chip is reset to gray, so at most one chip stays highlighted.
                textView.setBackgroundResource(R.drawable.yuanjiao_gray_solid);
                textView.setTextAppearance(activity, com.rk.android.module_oa.R.style.TextStyleSmallBlack);
            }
        }
    }
}
