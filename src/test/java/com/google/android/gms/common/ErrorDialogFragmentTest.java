/*
 * Robolectric tests that wrap an AlertDialog with h.a, show the result through a real activity's
 * fragment manager, and check that the dialog appears and that cancelling it sets the flag in the
 * supplied listener; a second test checks that a null dialog raises NullPointerException with a
 * fixed message.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import net.evnetro.coolki.free.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorDialogFragmentTest {

	@Test
	public void showsTheDialogAndPassesOnACancel() {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("error").create();
		// AtomicBoolean gives the lambda a flag it can change, since captured locals must be
		// effectively final.
		AtomicBoolean cancelled = new AtomicBoolean();
		h.a(dialog, d -> cancelled.set(true)).show(activity.getFragmentManager(), "error");
		// The fragment transaction from show is committed asynchronously, so the main looper must
		// be idled before the dialog can be showing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isShowing());

		dialog.cancel();
		// Idling again lets any queued cancel callback run before the flag is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cancelled.get());
	}

	@Test
	public void nullDialogThrows() {
		NullPointerException thrown = assertThrows(NullPointerException.class, () -> h.a((Dialog) null, null));
		assertEquals("Cannot display null dialog", thrown.getMessage());
	}
}
