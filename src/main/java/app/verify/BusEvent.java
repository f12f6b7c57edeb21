package app.verify;

/**
 * One event on the RxBus: its topic ("login", "logout", "update") and its content, which may be
 * null.
 */
public class BusEvent {
    public final String tag;
    public final Object content;

    public BusEvent(String tag, Object content) {
        this.tag = tag;
        this.content = content;
    }

    public String getTag() {
        return tag;
    }

    public Object getContent() {
        return content;
    }
}
