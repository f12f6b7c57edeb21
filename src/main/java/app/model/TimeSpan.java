/*
 * Plain holder for start and end longs with a label.
 */
package app.model;

public class TimeSpan {
    public long start;
    public long end;
    public String label;
}
