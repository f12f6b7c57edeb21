/*
 * Reports an outcome: success receives a DataResult_<T>, failure only a message.
 */
package app.callback;

import com.rk.android.library.entity.DataResult_;

public interface DataCallback<T> {
	void success(DataResult_<T> dataResult);

	void failed(String message);
}
