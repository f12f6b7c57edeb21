/*
 * Holds the inputs for a filtered inspection query: the activity, whether to show loading, a
 * status filter string and a search keyword.
 */
package app.enterprise;

import android.app.Activity;

public class InspectionFilterParams {
    public Activity activity;
    public boolean showLoading;
    public String statusFilter;
    public String keyword;

    public InspectionFilterParams(Activity activity, boolean showLoading, String statusFilter, String keyword) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.statusFilter = statusFilter;
        this.keyword = keyword;
    }
}
