/*
 * Turns an Action into a click listener: each click runs the Action, a null Action makes clicks do
 * nothing, and the clicked view is ignored.
 */
package app.util4;

import android.view.View;

public class ClickListenerAdapter implements View.OnClickListener {

    public final Action listener;

    public ClickListenerAdapter(Action listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onAction();
        }
    }
}
