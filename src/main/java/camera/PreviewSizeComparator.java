package camera;

import android.hardware.Camera;

import java.util.Comparator;

/** Orders camera preview sizes from the largest area to the smallest. */
public class PreviewSizeComparator implements Comparator<Camera.Size> {
    @Override
    public int compare(Camera.Size a, Camera.Size b) {
        long areaA = (long) a.width * a.height;
        long areaB = (long) b.width * b.height;
        return areaA < areaB ? 1 : areaA > areaB ? -1 : 0;
    }
}
