/*
 * Works out the size of a video view from the parent's measure specs and the video's pixel size,
 * sample aspect ratio, rotation and scaleMode. Callers set the public video fields, call measure,
 * then read measuredWidth and measuredHeight. When both specs are AT_MOST, scaleMode chooses the
 * rule. EXACTLY and UNSPECIFIED specs follow ratio rules based only on the pixel size.
 */
package app.player;

import android.view.View;

import java.lang.ref.WeakReference;

public final class VideoSizeMeasurer {

    public int measuredHeight;
    public int measuredWidth;
    /**
     * Degrees. Only 90 and 270 swap the axes, and any other value counts as unrotated.
     */
    public int rotation;
    public int sarDen;
    public int sarNum;
    public int videoHeight;
    public int videoWidth;

    /**
     * 0, 4 and 5 fit inside the parent (4 and 5 at forced ratios), 1 fills it, 3 keeps the specs,
     * and any other value fits without growing past the video size. Only mode 3 matters outside
     * the AT_MOST/AT_MOST case.
     */
    public int scaleMode = 0;

    public VideoSizeMeasurer(View view) {
        new WeakReference<View>(view);
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        // A quarter turn swaps the specs, so the outputs also refer to the swapped axes.
        if (rotation == 90 || rotation == 270) {
            width = heightMeasureSpec;
            height = widthMeasureSpec;
        } else {
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        }
        // Used only when the video size is unknown. This is the spec size under AT_MOST or
        // EXACTLY, or the video dimension under UNSPECIFIED.
        int defaultWidth = View.getDefaultSize(videoWidth, width);
        int defaultHeight = View.getDefaultSize(videoHeight, height);
        if (scaleMode == 3) {
            // mode 3 keeps the (possibly swapped) measure specs unchanged
        } else if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(width);
            int widthSpecSize = View.MeasureSpec.getSize(width);
            int heightSpecMode = View.MeasureSpec.getMode(height);
            int heightSpecSize = View.MeasureSpec.getSize(height);
            if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                // modes 4 and 5 force 16:9 and 4:3, the others use the video's own ratio
                float aspectRatio = scaleMode == 4 ? rotation == 90 || rotation == 270 ? 0.5625f : 1.7777778f : scaleMode == 5 ? rotation == 90 || rotation == 270 ? 0.75f : 1.3333334f : ((float) videoWidth) / ((float) videoHeight);
                // SAR rescales the pixel ratio. For example, 720x576 with SAR 16:15 gives 1.25 *
                // 16 / 15 ≈ 1.333.
                if (scaleMode != 4 && scaleMode != 5 && sarNum > 0 && sarDen > 0) {
                    aspectRatio = (aspectRatio * ((float) sarNum)) / ((float) sarDen);
                }
                // Example: a ratio of 1.78 in a 1080x1920 box (0.5625) is wider. The fit mode then
                // takes width 1080 and height (int)(1080 / 1.78) = 607.
                boolean shouldBeWider = aspectRatio > ((float) widthSpecSize) / ((float) heightSpecSize);
                if (scaleMode == 0 || scaleMode == 4 || scaleMode == 5) {
                    // fit inside the parent
                    if (shouldBeWider) {
                        width = widthSpecSize;
                        height = (int) (((float) widthSpecSize) / aspectRatio);
                    } else {
                        width = (int) (((float) heightSpecSize) * aspectRatio);
                        height = heightSpecSize;
                    }
                } else if (scaleMode != 1) {
                    // no larger than the video itself
                    if (shouldBeWider) {
                        width = Math.min(videoWidth, widthSpecSize);
                        height = (int) (((float) width) / aspectRatio);
                    } else {
                        height = Math.min(videoHeight, heightSpecSize);
                        width = (int) (((float) height) * aspectRatio);
                    }
                } else if (shouldBeWider) {
                    // fill the parent
                    width = (int) (((float) heightSpecSize) * aspectRatio);
                    height = heightSpecSize;
                } else {
                    width = widthSpecSize;
                    height = (int) (((float) widthSpecSize) / aspectRatio);
                }
            } else if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                // Cross-multiplying compares the ratios without floats. For example, 1920x1080 in
                // an exact 1000x1000 box goes to the next branch and gives width 1000 and height
                // 1080*1000/1920 = 562.
                if (videoWidth * heightSpecSize < videoHeight * widthSpecSize) {
                    height = heightSpecSize;
                    width = (videoWidth * heightSpecSize) / videoHeight;
                } else if (videoWidth * heightSpecSize > videoHeight * widthSpecSize) {
                    width = widthSpecSize;
                    height = (videoHeight * widthSpecSize) / videoWidth;
                } else {
                    width = widthSpecSize;
                    height = heightSpecSize;
                }
            } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                // Width is fixed and height follows the video ratio. It is clamped only under an
                // AT_MOST height, and the width is not re-derived.
                width = widthSpecSize;
                height = (videoHeight * widthSpecSize) / videoWidth;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                }
            } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                height = heightSpecSize;
                width = (videoWidth * heightSpecSize) / videoHeight;
                if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                }
            } else {
                // Starts from the video's own size and shrinks it, keeping the ratio, to each
                // AT_MOST bound in turn. An UNSPECIFIED side sets no bound.
                int wrapWidth = videoWidth;
                height = videoHeight;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                    wrapWidth = (videoWidth * heightSpecSize) / videoHeight;
                }
                if (widthSpecMode == View.MeasureSpec.AT_MOST && wrapWidth > widthSpecSize) {
                    wrapWidth = widthSpecSize;
                    height = (videoHeight * widthSpecSize) / videoWidth;
                }
                width = wrapWidth;
            }
        } else {
            width = defaultWidth;
            height = defaultHeight;
        }
        this.measuredWidth = width;
        this.measuredHeight = height;
    }
}
