/*
 * Wraps one named SharedPreferences file and writes each change at once with an asynchronous
 * apply. getInstance returns a shared instance and rebuilds it whenever the requested file name
 * differs from the one last opened. The constructor records that name in spName.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.SharedPreferencesCompat;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SpUtils {

	/**
	 * The constructor overwrites sp, editor and spName, so these statics describe the most
	 * recently built instance. Each instance keeps its own pair in mSp and mEditor.
	 */
	public static SharedPreferences sp;
	public static SharedPreferences.Editor editor;
	public static String spName = "utils_sp";

	public static SpUtils instance;

	private final SharedPreferences mSp;
	private final SharedPreferences.Editor mEditor;

	private static final Set<String> blackList = new HashSet<>(0);

	public static SharedPreferencesCompat.EditorCompat editorCompat = SharedPreferencesCompat.EditorCompat.getInstance();

	public static SpUtils getInstance() {
		// Example: after getInstance("a"), spName is "a", so this call rebuilds the instance for
		// "utils_sp".
		if (instance == null || !spName.equals("utils_sp")) {
			instance = new SpUtils("utils_sp");
		}
		return instance;
	}
	
	public static SpUtils getInstance(String spName) {
		if (instance == null) {
			instance = new SpUtils(spName);
		} else if (!spName.equals(SpUtils.spName)) {
			instance = new SpUtils(spName);
		}
		return instance;
	}

	@SuppressLint("CommitPrefEdits")
	public SpUtils(String spName) {
		// Requires AppUtils2.getApplication to succeed; otherwise its NullPointerException
		// propagates out of the constructor.
		sp = AppUtils2.getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE);
		editor = sp.edit();
		mSp = sp;
		mEditor = editor;
		SpUtils.spName = spName;
	}

	public SpUtils putInt(String key, int value) {
		// Each put or remove applies immediately, so a chain of calls issues one apply per change.
		mEditor.putInt(key, value);
		editorCompat.apply(mEditor);
		return this;
	}

	public SpUtils putString(String key, String value) {
		mEditor.putString(key, value);
 		editorCompat.apply(mEditor);
		return this;
	}
	
	public int getInt(String key, int defaultValue) {
		return mSp.getInt(key, defaultValue);
	}
	
	public String getString(String key, String defaultValue) {
		return mSp.getString(key, defaultValue);
	}
	
	public Map<String, ?> getAll() {
		return mSp.getAll();
	}
	
	public SpUtils remove(String key) {
		mEditor.remove(key);
		editorCompat.apply(mEditor);
		return this;
	}

}
