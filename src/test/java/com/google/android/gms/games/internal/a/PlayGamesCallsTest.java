/*
 * Runs the leaderboard and achievement call objects against the activity's GoogleApiClient and
 * checks what reaches its games client, c_2. While the client is connected, scores, unlocks and
 * step increments are recorded there. After disconnect, a call built by hand comes back as a
 * SIGN_IN_REQUIRED result holding that call, and nothing new is recorded.
 */
package com.google.android.gms.games.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.w;

import java.util.Arrays;

import net.evnetro.coolki.free.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesCallsTest {

	@Test
	public void callsReachTheGamesClientOnlyWhileConnected() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GoogleApiClient client = activity.getGameHelper().b();
		k leaderboards = new k();
		a achievements = new a();

		assertEquals("board", leaderboards.a(client, "board").getStringExtra("leaderboard_id"));
		assertEquals(-1, leaderboards.a(client, "board").getIntExtra("span", 0));
		leaderboards.a(client, "board", 10L, "tag");
		assertEquals("tag", client.games.scores.get("board").c);
		// Because 20 beats the stored 10, c_2 replaces the entry and keeps this submission's tag,
		// which is none, so c becomes null.
		leaderboards.a(client, "board", 20L);
		assertNull(client.games.scores.get("board").c);
		achievements.a(client, "first");
		achievements.a(client, "steps", 2);
		assertEquals(Integer.valueOf(2), client.games.steps.get("steps"));

		client.disconnect();
		b unlock = new b(achievements, "second", client, "second");
		// GoogleApiClient.a runs the call on games only while connected. Otherwise it skips the
		// call and asks it for a result with SIGN_IN_REQUIRED, so "second" never joins unlocked.
		w result = client.a(unlock);
		assertSame(unlock, ((e) result).a);
		assertEquals(Status.SIGN_IN_REQUIRED, result.getStatus().getStatusCode());
		assertEquals(Arrays.asList("first"), client.games.unlocked);
	}
}
