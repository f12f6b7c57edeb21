package app.callback;

import com.rk.android.library.entity.ResultEnvelope;

/**
 * Success receives a typed ResultEnvelope<T>, and failure receives only an error string.
 */
public interface DataResultCallback<T> {
	void success(ResultEnvelope<T> result);

	void failed(String error);
}
