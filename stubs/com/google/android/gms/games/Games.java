// Stand-in for the Play games entry points, over the achievement and leaderboard calls that the app
// ships in games.internal.a.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.a.k;

public final class Games {

	public static final com.google.android.gms.games.achievement.b Achievements =
			new com.google.android.gms.games.internal.a.a();
	public static final com.google.android.gms.games.a.a Leaderboards = new k();

	public static Intent getSettingsIntent(GoogleApiClient client) {
		return c.a(client).e();
	}
}
