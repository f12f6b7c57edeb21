package popup;

import android.widget.PopupWindow;

/**
 * 菜单弹窗（SafeSuperviseReportActivity 只声明了这个字段）
 */
public class MenuPopup extends PopupWindow {
}
