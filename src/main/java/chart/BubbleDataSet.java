/*
 * Bubble-entry data set exposing maximum bubble size, size normalization, highlight circle width
 * and x range.
 */
package chart;

import com.github.mikephil.charting.data.BubbleEntry;

public interface BubbleDataSet extends BaseEntrySet<BubbleEntry> {

    float getMaxSize();
    boolean isNormalizeSizeEnabled();
    float getHighlightCircleWidth();

    float getXMin();

    float getXMax();
}
