/*
 * Click handler for one industry entry in the search filter. It puts the entry on the label for
 * its level, then asks the activity to load that industry.
 */
package app.listeners;

import android.view.View;

import com.rk.android.dongchangfu.entity.yyyd.Industry;
import com.rk.android.dongchangfu.ui.yyyd.EntSearchActivity;

public class IndustryClickListener implements View.OnClickListener {
    public final EntSearchActivity activity;
    public final Industry industry;

    public IndustryClickListener(EntSearchActivity fragment, Industry industry) {
        this.activity = fragment;
        this.industry = industry;
    }

    @Override
    public void onClick(View v) {
        // The code length picks the level: 1 goes to the top label, 3 to the first sub-level and 4
        // to the second. Any other length, such as 2, updates no label but still starts the load.
        if (industry.getCode().length() == 1) {
            activity.industryNameTV.setText(industry.getName() + ">");
            // The Industry is kept as the tag so the chosen entry can be read back later.
            activity.industryNameTV.setTag(industry);
        } else if (industry.getCode().length() == 3) {
            activity.subIndustryNameTV1.setText(industry.getName() + ">");
            activity.subIndustryNameTV1.setTag(industry);
        } else if (industry.getCode().length() == 4) {
            activity.subIndustryNameTV2.setText(industry.getName() + ">");
            activity.subIndustryNameTV2.setTag(industry);
        }
        // Runs for every click, whatever the code length.
        EntSearchActivity.startIndustryLoad(activity, industry);
    }
}
