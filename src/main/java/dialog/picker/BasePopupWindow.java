/*
 * An empty PopupWindow subclass; all its behavior comes from the platform class.
 */
package dialog.picker;

import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

}
