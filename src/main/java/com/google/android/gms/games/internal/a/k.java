/*
 * Implements the leaderboard interface by fetching the games client for each call through
 * games.c.a and delegating to it.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

import com.google.android.gms.common.api.p;

public final class k implements com.google.android.gms.games.a.a {

	@Override
	public Intent a(p client) {
		return com.google.android.gms.games.c.a(client).f();
	}

	@Override
	public Intent a(p client, String leaderboardId) {
		// Passes -1 as the score span, so this form goes through the three-argument overload.
		return a(client, leaderboardId, -1);
	}

	public Intent a(p client, String leaderboardId, int scoreSpan) {
		return com.google.android.gms.games.c.a(client).a(leaderboardId,
				scoreSpan);
	}

	@Override
	public void a(p client, String leaderboardId, long score) {
		// Passes a null score tag to the four-argument form.
		a(client, leaderboardId, score, null);
	}

	public void a(p client, String leaderboardId, long score,
			String scoreTag) {
		com.google.android.gms.games.c.a(client).a(null, leaderboardId,
				score, scoreTag);
	}
}
