/*
 * Plain holder for a media item's fields, with getters for title and url.
 */
package app.model;

public class MediaEntry {
    public String path;
    public String url;
    public long timestamp;
    public long length;
    public String title;
    public String code;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
