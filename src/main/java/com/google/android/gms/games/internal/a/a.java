/*
 * Achievement calls that each wrap their arguments in a b or c request object and hand it to the
 * client's a method.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.p;

public final class a implements com.google.android.gms.games.achievement.b {

	@Override
	public void a(p client, String id) {
		client.a(new b(this, id, client, id));
	}

	@Override
	public void a(p client, String id, int steps) {
		client.a(new c(this, id, client, id, steps));
	}
}
