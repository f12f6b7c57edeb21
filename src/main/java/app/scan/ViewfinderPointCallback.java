package app.scan;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.rk.android.library.zxing.view.ViewfinderView;

public final class ViewfinderPointCallback implements ResultPointCallback {
  public final ViewfinderView viewfinder;

  public ViewfinderPointCallback(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  /**
   * Each candidate point ZXing reports during decoding is passed unchanged to the viewfinder.
   */
  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinder.addPossibleResultPoint(point);
  }
}
