package chart;

import com.rk.android.dongchangfu.chart.data.BubbleEntry;

/**
 * Holds BubbleEntry items and exposes size, highlight and x-range values.
 */
public interface BubbleDataSet extends BaseEntrySet<BubbleEntry> {

    float getMaxSize();
    boolean isNormalizeSizeEnabled();
    float getHighlightCircleWidth();

    float getXMin();

    float getXMax();
}
