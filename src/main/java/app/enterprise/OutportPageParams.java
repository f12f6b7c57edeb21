package app.enterprise;

import android.app.Activity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Inputs for loading one page of an enterprise's outports. The list view's refresh is ended when
 * the reply comes; totalPages is written back by the callback.
 */
public class OutportPageParams {
    public Activity activity;
    public boolean showLoading;
    public PullToRefreshListView loadingView;
    public String entCode;
    public int page;
    public int pageSize;
    public int totalPages;

    public OutportPageParams(Activity activity, boolean showLoading, PullToRefreshListView loadingView, String entCode, int page, int pageSize) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.loadingView = loadingView;
        this.entCode = entCode;
        this.page = page;
        this.pageSize = pageSize;
    }
}
