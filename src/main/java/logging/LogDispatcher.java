/*
 * Formats messages and passes them to each registered LogWriter that accepts their priority and
 * tag. logFormatted uses up a one-shot tag for the current thread and formats the text. dispatch
 * then merges in any throwable's stack trace and replaces empty or null text with a fixed
 * placeholder. Both are synchronized on the dispatcher, so the sinks receive one message at a
 * time.
 */
package logging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class LogDispatcher {
	public final ThreadLocal<String> localTag = new ThreadLocal<>();

	public final List<LogWriter> sinks = new ArrayList<>();

	public synchronized void dispatch(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t){
		if(t != null && message != null){
			// Example: "save failed" with an exception becomes "save failed : " followed by the
			// stack trace.
			message += " : " + AppHelper.getStackTraceString(t);
		}

		if(t != null && message == null){
			message = AppHelper.getStackTraceString(t);
		}

		// Makes sure each sink receives a non-null, non-empty message.
		if(message != null && message.length() == 0 || message == null){
			message = "Empty/NULL log message";
		}

		for (LogWriter sink : sinks) {
			if (sink.isLoggable(priority, tag)) {
				sink.log(priority, tag, message);
			}
		}
	}

	public final synchronized void logFormatted(int priority, @Nullable Throwable t, @NonNull String format, @Nullable Object... args) {
		if(format == null)
			throw  new NullPointerException();

		// A tag set for this thread applies to one message only
		final String tag = localTag.get();
		if(tag != null){
			localTag.remove();
		}

		// Without args the format is passed through untouched, so a lone "%" in a plain message
		// does not throw.
		if(args != null && args.length != 0){
			format = String.format(format, args);
		}

		dispatch(priority, tag, format, t);
	}
}
