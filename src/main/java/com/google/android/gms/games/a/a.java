/*
 * Leaderboard calls on a p client: two return Intents, one submits a long score.
 */
package com.google.android.gms.games.a;

import android.content.Intent;

import com.google.android.gms.common.api.p;

public interface a {
	Intent a(p client);

	Intent a(p client, String leaderboardId);

	void a(p client, String leaderboardId, long score);
}
