/*
 * Marker interface adding nothing to View.OnClickListener; implementers supply onClick.
 */
package app.callback;

import android.view.View;

public interface ClickListener extends View.OnClickListener {

}
