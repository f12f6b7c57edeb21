package callback;

/**
 * Subclasses implement both. Failures carry a numeric code and a message.
 */
public abstract class ResultCallback<T> {
	public abstract void onSuccess(T t);
	public abstract void onFailure(int code, String msg);

	/** A finished operation's result, delivered as a success. */
	public void onResult(T t) {
		onSuccess(t);
	}
}
