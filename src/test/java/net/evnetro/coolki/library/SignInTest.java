/*
 * Checks how the game helper's sign-in state reaches CoolkiBase and the native game.
 * GoogleApiClient connects synchronously, so each sign-in call has finished, with its callbacks
 * run, when it returns. failConnections makes later connections fail with the given code. Activity
 * results from the game screens and the helper calls offered to subclasses are checked too.
 */
package net.evnetro.coolki.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import net.evnetro.coolki.free.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Sign-in through the game helper, activity results, and the helper calls for subclasses. */
public class SignInTest extends AppTest {

	@Test
	public void signInAfterSignOutFlushesQueuedReports() {
		start();
		activity.signOut();
		CoolkiBase.submitScore("board", 7);
		assertFalse(CoolkiBase.gameServicesIsSigned());
		// No score reached c_2 while signed out; it waits in the outbox.
		assertTrue(service().scores.isEmpty());

		CoolkiBase.gameServicesSignIn();
		assertTrue(CoolkiBase.gameServicesIsSigned());
		assertTrue(nativeCalls.containsKey("nativeOnSignInSucceeded"));
		assertEquals(7L, service().scores.get("board").a);
		assertTrue(activity._accomplishmentsOutbox.isEmpty());
	}

	@Test
	public void failedSignInReachesTheNativeGame() {
		start();
		activity.signOut();
		// Connections now report error 8 to the helper, which keeps it as its sign-in error and
		// tells its listener.
		activity.getApiClient().failConnections(8);
		CoolkiBase.gameServicesSignIn();
		assertFalse(CoolkiBase.gameServicesIsSigned());
		assertTrue(nativeCalls.containsKey("nativeOnSignInFailed"));
		assertTrue(activity.hasSignInError());
		assertEquals(8, activity.getSignInError().errorCode);
	}

	@Test
	public void reconnectRequiredFromTheGameScreensSignsOut() {
		start();
		// Result 10001 on request 5002 is expected to sign out and report a failed sign-in to the
		// native game.
		activity.onActivityResult(5002, 10001, null);
		assertFalse(activity.isSignedIn());
		assertTrue(nativeCalls.containsKey("nativeOnSignInFailed"));
	}

	@Test
	public void otherActivityResultsGoToTheHelper() {
		start();
		// Neither a cancel on 5002 nor 10001 on another request code may sign out.
		activity.onActivityResult(5002, Activity.RESULT_CANCELED, null);
		activity.onActivityResult(9001, 10001, null);
		assertTrue(activity.isSignedIn());
		assertFalse(nativeCalls.containsKey("nativeOnSignInFailed"));
	}

	@Test
	public void signOutLastsAcrossStopAndStart() {
		start();
		activity.signOut();
		// The helper's sign-out flag outlives stop and start, so start does not reconnect.
		controller.stop().start();
		assertFalse(activity.isSignedIn());

		// A user-initiated sign-in clears that flag. reconnectClient then disconnects and connects
		// again, ending signed in.
		activity.beginUserInitiatedSignIn();
		activity.reconnectClient();
		assertTrue(activity.isSignedIn());
		assertEquals(null, activity.getInvitationId());
	}

	@Test
	public void showAlertShowsItsText() {
		start();
		activity.showAlert("Title", "Text");
		assertEquals("Title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("Text", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		activity.showAlert("Only text");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("Only text", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void debugLogTurnedOffBeforeCreateStaysOff() {
		controller = Robolectric.buildActivity(MainActivity.class);
		// The activity exists before setup but is not yet created, so logging is off before the
		// helper connects during setup.
		controller.get().enableDebugLog(false, "game");
		controller.setup();
		assertTrue(ShadowLog.getLogsForTag("GameHelper").isEmpty());

		controller.get().enableDebugLog(true, "game");
		controller.get().reconnectClient();
		assertFalse(ShadowLog.getLogsForTag("GameHelper").isEmpty());
	}
}
