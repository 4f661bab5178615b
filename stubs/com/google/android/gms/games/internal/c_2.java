// Stand-in for the Play games client and service: keeps what it receives.
package com.google.android.gms.games.internal;

import android.content.Intent;

import com.google.android.gms.common.api.g;
import com.google.android.gms.games.a.d;
import com.google.android.gms.games.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class c_2 implements g {

	/** Each unlock received, in order. */
	public final List<String> unlocked = new ArrayList<String>();
	public final Map<String, Integer> steps = new HashMap<String, Integer>();
	/** Per leaderboard, the best score, and whether the last submission was a new best. */
	public final Map<String, d> scores = new HashMap<String, d>();

	public void a(f call, String id) {
		unlocked.add(id);
	}

	public void a(f call, String id, int count) {
		steps.merge(id, count, Integer::sum);
	}

	/** All leaderboards. */
	public Intent f() {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
	}

	/** One leaderboard. */
	public Intent a(String leaderboardId, int span) {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
				.putExtra("leaderboard_id", leaderboardId).putExtra("span", span);
	}

	/** Settings. */
	public Intent e() {
		return new Intent("com.google.android.gms.games.SHOW_SETTINGS");
	}

	public void a(f call, String leaderboardId, long score, String tag) {
		d best = scores.get(leaderboardId);
		if (best == null || score > best.a) {
			scores.put(leaderboardId, new d(score, String.valueOf(score), tag, true));
		} else {
			scores.put(leaderboardId, new d(best.a, best.b, best.c, false));
		}
	}
}
