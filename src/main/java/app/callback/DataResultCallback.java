package app.callback;

import com.rk.android.library.entity.DataResult_1;

/**
 * Success receives a typed DataResult_1<T>, and failure receives only an error string.
 */
public interface DataResultCallback<T> {
	void success(DataResult_1<T> result);

	void failed(String error);
}
