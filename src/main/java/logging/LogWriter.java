/*
 * Sink contract for LogDispatcher: isLoggable filters by priority and by a tag that may be null,
 * and log then receives the final non-empty message.
 */
package logging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface LogWriter {
	boolean isLoggable(int priority, @Nullable String tag);

	void log(int priority, @Nullable String tag, @NonNull String message);
}
