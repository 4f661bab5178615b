/*
 * Exercises the static CoolkiBase entry points that the native game calls, each after start() has
 * built the launcher activity. Native callbacks are observed through AppTest's nativeCalls, which
 * maps each line printed to System.err to the thread that printed it. That lets a test check both
 * that a call happened and which thread it ran on.
 */
package net.evnetro.coolki.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The calls of the native game: option dialog, strings, files folder, finish, screen, language. */
public class NativeGameTest extends AppTest {

	private AlertDialog optionDialog(String button3Caption) throws Exception {
		// The dialog is requested from the GL thread. glIdle waits until that task has run, and
		// only then does idle() drain the main looper, where the dialog is expected to appear.
		activity.runOnGLThread(() -> CoolkiBase.showOptionDialog("Title", "Message", button3Caption, "OK"));
		glIdle();
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void positiveButtonSendsTrueOnTheGLThread() throws Exception {
		start();
		AlertDialog dialog = optionDialog("");
		assertTrue(dialog.isShowing());
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Message", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The click handler runs on the main looper. glIdle then waits for anything it handed to
		// the GL thread before nativeCalls is read.
		glIdle();
		Thread thread = nativeCalls.get("nativeSetOptionDialogResult true");
		assertNotNull(thread);
		assertNotEquals(Looper.getMainLooper().getThread(), thread);
	}

	@Test
	public void neutralButtonOnlyForACaptionAndSendsFalse() throws Exception {
		start();
		// A caption of only spaces counts as none, so the neutral button stays hidden.
		assertEquals(View.GONE, optionDialog("  ").getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());

		optionDialog("Later").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		glIdle();
		assertTrue(nativeCalls.containsKey("nativeSetOptionDialogResult false"));
		assertFalse(nativeCalls.containsKey("nativeSetOptionDialogResult true"));
	}

	@Test
	public void stringsByName() {
		start();
		assertEquals(activity.getString(R.string.leaderboards_not_available),
				CoolkiBase.getString("leaderboards_not_available"));
		// A name with no string resource is expected to give the empty string, not null or an
		// exception.
		assertEquals("", CoolkiBase.getString("no_such_string"));
	}

	@Test
	public void filesFolderAndFinish() {
		start();
		assertEquals(activity.getFilesDir().getAbsolutePath(), CoolkiBase.getFilesDirStatic());
		CoolkiBase.finishGame();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void screenSizeAndLanguage() {
		// Qualifiers must be set before start() so that the activity is created with them. At mdpi
		// one dp is one pixel, so 360 by 640 holds in either unit.
		RuntimeEnvironment.setQualifiers("w360dp-h640dp-mdpi");
		start();
		assertEquals(360, CoolkiBase.getScreenWidth());
		assertEquals(640, CoolkiBase.getScreenHeight());

		Locale before = Locale.getDefault();
		try {
			Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
			assertEquals("zh-Hans", CoolkiBase.getPreferredLocalization());
			Locale.setDefault(Locale.TRADITIONAL_CHINESE);
			assertEquals("zh-Hant", CoolkiBase.getPreferredLocalization());
			Locale.setDefault(new Locale("zh", "HK"));
			assertEquals("zh", CoolkiBase.getPreferredLocalization());
			Locale.setDefault(Locale.US);
			assertEquals("en", CoolkiBase.getPreferredLocalization());
		} finally {
			Locale.setDefault(before);
		}
	}
}
