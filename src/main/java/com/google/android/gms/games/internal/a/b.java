/*
 * Subclass of d whose b(g) casts the client to c_2 and calls its a with null and the stored id.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.p;
import com.google.android.gms.games.internal.c_2;

class b extends d {

	final a owner;
	final String id;

	b(a owner,
			String achievementId,
			p client, String id) {
		super(achievementId, client);
		this.owner = owner;
		this.id = id;
	}

	public void a(c_2 gamesClient) {
		gamesClient.a(null, id);
	}

	/**
	 * A g that is not a c_2 throws ClassCastException here.
	 */
	@Override
	public void b(g client) {
		a((c_2) client);
	}
}
