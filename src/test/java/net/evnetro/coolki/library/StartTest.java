/*
 * Launches the app the way Android would, from the package's launch intent, and checks what
 * start-up and stop do. An outbox with a score of 42 is saved first. The run therefore also shows
 * that a score queued in an earlier run is loaded and sent once sign-in succeeds. After stop, the
 * Flurry session must be closed and the activity signed out.
 */
package net.evnetro.coolki.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.a.a.d;
import com.diwublog.AnalyticX.AnalyticXBridge;
import com.flurry.android.FlurryAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the README's start command runs this. */
public class StartTest extends AppTest {

	@Test
	public void launcherActivityStartsSignsInAndStops() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		AccomplishmentsOutbox earlierRun = new AccomplishmentsOutbox();
		earlierRun._scores.put("board", 42L);
		earlierRun.saveLocal(app);

		// The launcher class is looked up from the manifest's launch intent instead of naming
		// MainActivity.
		Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName())
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> started = Robolectric.buildActivity(launcher, main).setup();
		CoolkiBase game = (CoolkiBase) started.get();
		System.out.println("Started " + game.getClass().getName() + "; signed in: "
				+ CoolkiBase.gameServicesIsSigned());

		assertEquals(game.getFlurryKey(), FlurryAgent.apiKey);
		assertTrue(FlurryAgent.sessionOpen);
		// d.a records the last activity passed to it, so this checks that start-up handed over
		// this activity.
		assertSame(game, d.started);
		assertSame(game.getApplicationContext(), AnalyticXBridge.sessionContext);
		assertTrue(game.isSignedIn());
		assertTrue(nativeCalls.containsKey("nativeOnSignInSucceeded"));
		// The score left in play.dat was loaded, then flushed on sign-in.
		assertEquals(42L, game.getApiClient().games.scores.get("board").a);

		started.stop();
		assertFalse(FlurryAgent.sessionOpen);
		assertFalse(game.isSignedIn());
	}
}
