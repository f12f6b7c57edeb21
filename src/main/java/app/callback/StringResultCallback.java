/*
 * Reports an outcome: success with a data string, or failure with an error string.
 */
package app.callback;

public interface StringResultCallback {
	void success(String data);

	void failed(String error);
}
