/*
 * Reports loading progress as two long values, progress and size.
 */
package app.callback;

public interface ProgressCallback {

	void onLoading(long progress, long size);
}
