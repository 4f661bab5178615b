/*
 * Abstract base of b and c that hands p to f's constructor, keeps achievementId, and wraps a
 * Status in e.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.w;
import com.google.android.gms.games.f;

abstract class d extends f {
	private final String achievementId;

	public d(String achievementId, p client) {
		super(client);
		this.achievementId = achievementId;
	}

	/**
	 * Returns c(status), so each call yields a new e built from this and the given status.
	 */
	@Override
	public w a(Status status) {
		return c(status);
	}

	public com.google.android.gms.games.achievement.c c(Status status) {
		return new e(this, status);
	}
}
