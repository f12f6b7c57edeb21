package action;

/**
 * Builds permission requests for one request context.
 */
public interface RequestBuilder {
}
