/*
 * Applies a sort choice from a selection popup to the analysis view: it marks only the chosen sort
 * item as selected, shows that item's name in the header, sets the reverse flag and reruns
 * filtering and sorting.
 */
package app.map.handlers;

import com.rk.android.dongchangfu.ui.view.AnalysisView;

public class AnalysisFlagSelectListener implements SelectPopupWindow.OnItemSelectListener
{
    public final AnalysisView view;

    public AnalysisFlagSelectListener(AnalysisView view)
    {
        this.view = view;
    }

    @Override
    public void onItemSelected(int position, String value)
    {
        // A position outside the list selects nothing and leaves the header text unchanged.
        for (int i = 0; i < this.view.sortItems.size(); i++) {
            if (i == position)
            {
                this.view.sortItems.get(i).setSelected(true);
                this.view.headPxText.setText(this.view.sortItems.get(i).getName());
            }
            else
            {
                this.view.sortItems.get(i).setSelected(false);
            }
        }
        // Only the exact value "1" turns reverse order on; any other value, null included, turns
        // it off.
        if ("1".equals(value)) {
            this.view.sortReverse = true;
        }
        else {
            this.view.sortReverse = false;
        }
        this.view.filterAndSort();
    }
}
