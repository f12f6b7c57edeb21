/*
 * Shows the crash toast on its own thread, preparing and running a looper so the toast can be
 * displayed.
 */
package app.util4;

import android.os.Looper;

/**
 * 错误时的提醒
 *
 */

public class ErrorToastThread extends Thread {
    public ErrorToastThread(CrashHandler handler) {
    }

    @Override
    public void run() {
        Looper.prepare();
        ToastUtils2.showShortToast("很抱歉,程序出现异常,即将退出");
        Looper.loop();
    }
}
