package app.keyboard;

/**
 * Settings SoftKeyboardHelper reads on each layout pass: how the content is laid out under the
 * status and navigation bars, and who hears keyboard changes.
 */
public class StatusBarConfig {
    public boolean fullScreenMode;          //全屏（内容延伸到状态栏下）
    public boolean statusBarPaddingTop;     //内容已留出状态栏高度（含窗口偏移）
    public boolean navBarPadding;           //内容已留出状态栏高度
    public boolean navBarOffset;            //上报高度时减去导航栏高度
    public boolean adjustForNavBar;         //按导航栏调整
    public boolean adjustEnabled;           //允许调整
    public KeyboardChangeListener keyboardChangeListener;
}
