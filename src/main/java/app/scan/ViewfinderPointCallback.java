/*
 * Receives the candidate result points that ZXing reports while decoding and passes each one to
 * the viewfinder view.
 */
package app.scan;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.eldero.android.complat.widget.qrcode.view.ViewfinderView;

public final class ViewfinderPointCallback implements ResultPointCallback {
  public final ViewfinderView viewfinder;

  public ViewfinderPointCallback(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    // May be called many times during a single decode.
    viewfinder.addPossibleResultPoint(point);
  }
}
