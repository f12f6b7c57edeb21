/*
 * Applies a type choice from a selection popup: it stores the value as kindCode, marks only the
 * chosen item, shows its name in the header and reruns filtering.
 */
package app.map.handlers;

import com.rk.android.dongchangfu.ui.view.AnalysisView;

public class AnalysisTypeSelectListener implements SelectPopupWindow.OnItemSelectListener {
    public final AnalysisView view;

    public AnalysisTypeSelectListener(AnalysisView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(int position, String value) {
        // The value is stored as given, null included, with no check against the items.
        this.view.kindCode = value;
        for (int i = 0; i < this.view.kindItems.size(); i++) {
            if (i == position) {
                this.view.kindItems.get(i).setSelected(true);
                this.view.headLxText.setText(this.view.kindItems.get(i).getName());
            } else {
                this.view.kindItems.get(i).setSelected(false);
            }
        }
        this.view.filterAndSort();
    }
}
