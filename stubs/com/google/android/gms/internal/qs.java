// Stand-in for the null check of Google's client libraries.
package com.google.android.gms.internal;

public final class qs {
	/** Returns reference; throws NullPointerException with message when it is null. */
	public static <T> T a(T reference, Object message) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(message));
		}
		return reference;
	}
}
