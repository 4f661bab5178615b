// Stand-in for the Flurry analytics service: keeps the key and whether a session is open.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

	private static boolean sLogEnabled;
	public static String apiKey;
	public static boolean sessionOpen;

	public static void setLogEnabled(boolean enabled) {
		sLogEnabled = enabled;
	}

	public static void init(Context context, String key) {
		apiKey = key;
		log("started with key " + key);
	}

	public static void onStartSession(Context context) {
		sessionOpen = true;
		log("session started");
	}

	public static void onEndSession(Context context) {
		sessionOpen = false;
		log("session ended");
	}

	private static void log(String message) {
		if (sLogEnabled) {
			Log.i("FlurryAgent", message);
		}
	}
}
