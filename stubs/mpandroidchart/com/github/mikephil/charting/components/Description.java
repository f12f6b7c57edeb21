/* Stand-in for MPAndroidChart 3.1 (not served): the small text in a chart's corner. Written from
 * the callers. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
