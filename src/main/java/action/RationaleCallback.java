package action;

/**
 * Handed to a RationaleListener; the request behind it goes on once the rationale was shown.
 */
public interface RationaleCallback {
}
