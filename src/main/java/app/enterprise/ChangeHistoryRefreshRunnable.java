/*
 * Ends the pull-to-refresh state of an EntChangeHistoryCallback's list view, reading
 * owner.listView when it runs, not when it is constructed.
 */
package app.enterprise;

public class ChangeHistoryRefreshRunnable implements Runnable {

    public final EntChangeHistoryCallback owner;

    public ChangeHistoryRefreshRunnable(EntChangeHistoryCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.listView.onRefreshComplete();
    }
}
