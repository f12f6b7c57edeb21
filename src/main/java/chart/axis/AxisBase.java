/*
 * Shared settings for a chart axis: the space above and below, which parts are drawn, grid and
 * axis-line colors and widths, an optional dash effect for grid lines, and the axis's limit lines.
 * The constructor replaces ComponentBase's raw defaults with values converted from dp to pixels.
 */
package chart.axis;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.LimitLine;

import java.util.ArrayList;
import java.util.List;

import utils.DimenUtil;

public abstract class AxisBase extends ComponentBase
{
    public float spaceTop = 0.0F;
    
    public float spaceBottom = 0.0F;
    
    public float minSpace = 0.0F;
    
    public boolean drawGridLines = true;
    
    public boolean drawAxisLine = true;
    
    public boolean drawLabels = true;
    
    public boolean drawLimitLinesBehindData = false;
    
    public boolean drawTopAxisLabels = false;
    
    public boolean drawBottomAxisLabels = false;
    
    public int gridColor = Color.GRAY;
    
    public float gridLineWidth = 1.0F;
    
    public int axisLineColor = Color.GRAY;
    
    public float axisLineWidth = 1.0F;
    
    public DashPathEffect gridDashPathEffect = null;
    /** THIS IS THE OBJECT THAT HOLDS ALL LIMIT LINES OF THIS AXIS */
    public List<LimitLine> limitLines;
    
    public AxisBase()
    {
        // dpToPx makes textSize and both offsets pixel values, unlike the plain 10 and 5 set in
        // ComponentBase. setTextSize likewise converts after clamping.
        this.textSize = DimenUtil.dpToPx(10.0F);
        this.xOffset = DimenUtil.dpToPx(5.0F);
        this.yOffset = DimenUtil.dpToPx(5.0F);
        // The list starts empty, not null, so limit lines can be added right away.
        this.limitLines = new ArrayList<LimitLine>();
    }
}
