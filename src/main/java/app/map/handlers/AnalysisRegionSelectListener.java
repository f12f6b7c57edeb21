/*
 * Applies a distance choice from a selection popup: it stores the value as the maximum distance,
 * marks only the chosen item, shows its name in the header and reruns filtering.
 */
package app.map.handlers;

import com.rk.android.dongchangfu.ui.view.AnalysisView;

public class AnalysisRegionSelectListener implements SelectPopupWindow.OnItemSelectListener
{
    public final AnalysisView view;

    public AnalysisRegionSelectListener(AnalysisView view)
    {
        this.view = view;
    }

    @Override
    public void onItemSelected(int position, String value)
    {
        // The value must be a numeric string: a bad value throws NumberFormatException, and null
        // throws NullPointerException, before any item is updated.
        this.view.maxDistance = Float.parseFloat(value);
        for (int i = 0; i < this.view.distanceItems.size(); i++) {
            if (i == position)
            {
                this.view.distanceItems.get(i).setSelected(true);
                this.view.headJlText.setText(this.view.distanceItems.get(i).getName());
            }
            else
            {
                this.view.distanceItems.get(i).setSelected(false);
            }
        }
        this.view.filterAndSort();
    }
}
