// Stand-in for an outside start-up library of which only the call d.a(activity) is known.
package com.a.a;

import android.app.Activity;

public final class d {

	/** The activity of the last start-up call. */
	public static Activity started;

	public static void a(Activity activity) {
		started = activity;
	}
}
