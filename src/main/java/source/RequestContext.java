package source;

/**
 * Where a permission request comes from.
 */
public abstract class RequestContext {

    public abstract boolean shouldShowRationale(String permission);
}
