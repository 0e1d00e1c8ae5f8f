// Stand-in for a push SDK that can't be had here: each call only logs its arguments.
package com.andipush.androidsdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a {
	private static final String TAG = "push";
	/** Every call logged, in order (e.g. "a(login, login, 0)"), so tests can check what reached the SDK. */
	public static final List<String> log = Collections.synchronizedList(new ArrayList<String>());

	private static void log(String line) {
		log.add(line);
		Log.i(TAG, line);
	}

	public a(Context context, String appId, String appCode, int width, int height) {
		log("new a(" + appId + ", " + appCode + ", " + width + ", " + height + ")");
	}

	public static void a(int value) {
		log("a(" + value + ")");
	}

	public static void b(int value) {
		log("b(" + value + ")");
	}

	public static void a(String event, String label, String value) {
		log("a(" + event + ", " + label + ", " + value + ")");
	}

	public static void a() {
		log("a()");
	}

	public void b() {
		log("b()");
	}
}
