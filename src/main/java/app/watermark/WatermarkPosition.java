/*
 * Holds the top-left placement code, which reads as zero unless assigned.
 */
package app.watermark;

public final class WatermarkPosition {
    public static int TOP_LEFT;
}
