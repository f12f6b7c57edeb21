/*
 * Mutable paging and filter state for an enterprise list screen, shared with EntPageCallback. That
 * callback hides progressBar, completes the list refresh and writes totalPages.
 */
package app.enterprise;

import android.app.Activity;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class EntListState {
    public Activity activity;
    public PullToRefreshListView listView;
    public int pageIndex;
    public int pageSize;
    public boolean loadMore;
    public String queryType;
    public String categoryId;
    public String typeId;
    /**
     * When this is non-empty, EntPageCallback posts its results under code 100250 instead of
     * 100249.
     */
    public String keyword;
    public ProgressBar progressBar;
    /**
     * Left at 0 until a successful reply with a non-null page overwrites it.
     */
    public int totalPages;

    public EntListState(Activity activity, ProgressBar progressBar, PullToRefreshListView listView, int pageIndex, int pageSize, String queryType) {
        this.activity = activity;
        this.listView = listView;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.queryType = queryType;
        this.progressBar = progressBar;
    }

}
