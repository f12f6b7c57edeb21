/*
 * Plain data holder for a problem item, carrying one MediaEntry.
 */
package app.model;

public class ProblemDetail {
    public String label;
    public String description;
    public int count;
    public int sortOrder;
    public MediaEntry media;
    public String type;
    public int status;
}
