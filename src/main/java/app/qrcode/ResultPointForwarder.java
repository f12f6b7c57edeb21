/*
 * A ZXing callback that passes each possible result point found while decoding straight to the
 * viewfinder's addPossibleResultPoint.
 */
package app.qrcode;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.eldero.android.complat.widget.qrcode.view.ViewfinderView;

/**
 * ResultPointCallback转发器
 */
public final class ResultPointForwarder implements ResultPointCallback {
    public final ViewfinderView viewfinder;

    public ResultPointForwarder(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResultPoint(point);
    }
}
