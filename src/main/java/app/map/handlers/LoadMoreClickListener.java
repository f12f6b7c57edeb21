/*
 * Forwards a footer click to the footer's handler as an empty message whose what is the footer's
 * current state, so the receiver decides what to do for each state.
 */
package app.map.handlers;

import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.ui.view.LoadMoreFooterView;

public class LoadMoreClickListener implements View.OnClickListener
{
    public final LoadMoreFooterView view;

    public LoadMoreClickListener(LoadMoreFooterView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View clickedView)
    {
        // With no handler set, the click is dropped.
        if (this.view.handler == null) {
            return;
        }
        Message message = new Message();
        message.what = this.view.footerState;
        this.view.handler.sendMessage(message);
    }
}
