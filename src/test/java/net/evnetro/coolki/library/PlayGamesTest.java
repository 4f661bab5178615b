/*
 * Checks the game-service calls that CoolkiBase exposes statically, in both sign-in states. When
 * signed in, screens start for a result, and scores and achievements reach the games client, c_2,
 * at once. When signed out, screens show an alert and reports wait in the activity's
 * AccomplishmentsOutbox, which is stored in play.dat and sent when sign-in succeeds.
 */
package net.evnetro.coolki.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.a.d;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import net.evnetro.coolki.free.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** Game-service screens, scores, achievements and the outbox. */
public class PlayGamesTest extends AppTest {

	@Test
	public void signedInScreensStartForResult() {
		start();
		CoolkiBase.showLeaderboard("board");
		// Each getNextStartedActivityForResult call takes the next recorded start, so it is read
		// right after the call that caused it.
		IntentForResult one = shadowOf(activity).getNextStartedActivityForResult();
		CoolkiBase.showLeaderboards();
		IntentForResult all = shadowOf(activity).getNextStartedActivityForResult();
		CoolkiBase.showGamesClientSettings();
		IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();

		assertEquals(5002, one.requestCode);
		assertEquals(5002, all.requestCode);
		assertEquals(5002, settings.requestCode);
		assertEquals("board", one.intent.getStringExtra("leaderboard_id"));
		assertNotEquals(one.intent.getAction(), all.intent.getAction());
		assertNotEquals(all.intent.getAction(), settings.intent.getAction());
	}

	@Test
	public void signedOutScreensShowAnAlert() {
		start();
		activity.signOut();
		CoolkiBase.showLeaderboard("board");
		assertEquals(activity.getString(R.string.leaderboards_not_available),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Both leaderboard calls give the same message, so the recorded dialogs are cleared;
		// otherwise the second check could pass on the first dialog.
		ShadowAlertDialog.reset();
		CoolkiBase.showLeaderboards();
		assertEquals(activity.getString(R.string.leaderboards_not_available),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		CoolkiBase.showGamesClientSettings();
		assertEquals(activity.getString(R.string.games_client_settings_not_available),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void bestScoreIsKeptSignedOutAndSubmittedOnSignIn() {
		start();
		activity.signOut();
		CoolkiBase.submitScore("board", 120);
		// While signed out only the best score per board is kept: 120 is kept, 90 is dropped, then
		// 150 replaces 120.
		CoolkiBase.submitScore("board", 90);
		CoolkiBase.submitScore("board", 150);
		// A fresh outbox loaded from storage shows that the kept score was saved, not only held in
		// memory.
		AccomplishmentsOutbox saved = new AccomplishmentsOutbox();
		saved.loadLocal(activity);
		assertEquals(Long.valueOf(150), saved._scores.get("board"));

		CoolkiBase.gameServicesSignIn();
		d score = service().scores.get("board");
		// c_2 had no entry for board, so this first submission is stored as a new best.
		assertEquals(150, score.a);
		assertTrue(score.d);
		assertTrue(activity._accomplishmentsOutbox.isEmpty());
	}

	@Test
	public void scoreResultNamesItsFields() {
		assertEquals("d{RawScore=150, FormattedScore=150, ScoreTag=null, NewBest=true}",
				new d(150, "150", null, true).toString());
	}

	@Test
	public void achievementsUnlockOnceAndPlaysIncrement() {
		start();
		// Both rounds run while signed in, and the list checked below holds each unlock once, so
		// repeated reports are not sent again.
		for (int round = 0; round < 2; round++) {
			CoolkiBase.report6InARowAchievement();
			CoolkiBase.report7InARowAchievement();
			CoolkiBase.report8InARowAchievement();
			CoolkiBase.report9AtOnceAchievement();
		}
		activity.signOut();
		for (int play = 0; play < 3; play++) {
			CoolkiBase.reportGamePlayed();
		}
		// The three plays were queued while signed out, and this sign-in connects and flushes
		// them.
		activity.beginUserInitiatedSignIn();

		assertEquals(Arrays.asList("achievement_6inarow", "achievement_7inarow", "achievement_8inarow",
				"achievement_crossedlines"), service().unlocked);
		assertEquals(Integer.valueOf(3), service().steps.get("achievement_beginner"));
		assertEquals(Integer.valueOf(150), service().steps.get("achievement_experienced"));
		assertEquals(Integer.valueOf(3), service().steps.get("achievement_addict"));
	}

	@Test
	public void pendingOutboxSurvivesARestart() throws Exception {
		start();
		File file = new File(activity.getFilesDir(), "play.dat");
		assertFalse(file.exists());
		assertTrue(activity._accomplishmentsOutbox.isEmpty());

		activity.signOut();
		CoolkiBase.report6InARowAchievement();
		CoolkiBase.reportGamePlayed();
		CoolkiBase.submitScore("board", 5);
		// Stopping and destroying must leave play.dat behind, and its content is not a JSON
		// object.
		controller.stop().destroy();
		String stored = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertThrows(JSONException.class, () -> new JSONObject(stored));

		// Only create() runs, so no start and no sign-in can empty the outbox before it is read
		// back.
		CoolkiBase next = Robolectric.buildActivity(MainActivity.class).create().get();
		AccomplishmentsOutbox outbox = next._accomplishmentsOutbox;
		assertEquals(Boolean.TRUE, outbox._report6InARowAchievement);
		assertEquals(1, outbox._plays);
		assertEquals(Long.valueOf(5), outbox._scores.get("board"));
	}
}
