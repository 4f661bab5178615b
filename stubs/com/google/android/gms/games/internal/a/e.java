// Stand-in for the result of an achievement call: the call and its status.
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

final class e implements com.google.android.gms.games.achievement.c {

	final d a;
	private final Status b;

	e(d call, Status status) {
		a = call;
		b = status;
	}

	@Override
	public Status getStatus() {
		return b;
	}
}
