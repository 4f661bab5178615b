package net.evnetro.coolki.library;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.games.internal.c_2;

import java.io.PrintStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.evnetro.coolki.free.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the launcher activity and records what the native game stand-in hears, on which thread. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	final Map<String, Thread> nativeCalls = new ConcurrentHashMap<String, Thread>();
	ActivityController<MainActivity> controller;
	CoolkiBase activity;
	private PrintStream err;

	@Before
	public void recordNativeCalls() {
		err = System.err;
		System.setErr(new PrintStream(err, true) {
			@Override
			public void println(String line) {
				nativeCalls.put(line, Thread.currentThread());
				super.println(line);
			}
		});
	}

	@After
	public void restoreErr() {
		System.setErr(err);
	}

	void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** The game service stand-in behind the activity's client. */
	c_2 service() {
		return activity.getApiClient().games;
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the GL thread has run what was handed to it. */
	void glIdle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		activity.runOnGLThread(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}
}
