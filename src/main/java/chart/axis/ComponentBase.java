package chart.axis;

import android.graphics.Color;
import android.graphics.Typeface;

import utils.DimenUtil;

public abstract class ComponentBase
{
    /** flag that indicates if the component is enabled or not */
    public boolean enabled = true;
    
    /** the horizontal offset of the component from the edge of the chart */
    public float xOffset = 5f;
    
    /** the vertical offset of the component from the edge of the chart */
    public float yOffset = 5f;
    
    /** the typeface used for labels */
    public Typeface typeface = null;
    
    /** the text size of the component labels */
    public float textSize = 10f;
    
    /** the text color of the component labels */
    public int textColor = Color.BLACK;
    
    /**
     * Sets the text size of the labels, clamped to the range 6 to 24.
     */
    public void setTextSize(float size)
    {
        // The bounds are in dp, and the stored value is pixels: setTextSize(30) stores dpToPx(24).
        // A NaN size passes both checks unchanged.
        if (size > 24f)
        {
            size = 24f;
        }

        if (size < 6f)
        {
            size = 6f;
        }
        
        this.textSize = DimenUtil.dpToPx(size);
    }
}
