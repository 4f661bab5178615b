// Stand-in for Google's sign-in service and its client: a connection succeeds, unless a test has
// set a failure.
package com.google.android.gms.common.api;

import com.google.android.gms.games.f;
import com.google.android.gms.games.internal.c_2;

public class GoogleApiClient extends p {

	public interface Callbacks {
		void onConnected();

		void onConnectionFailed(int errorCode);
	}

	/** The games client that the Play games calls of this client reach. */
	public final c_2 games = new c_2();
	private final Callbacks callbacks;
	private boolean connected;
	private int failure;

	public GoogleApiClient(Callbacks callbacks) {
		this.callbacks = callbacks;
	}

	/** Only a test calls this: connections fail with errorCode, or succeed again for 0. */
	public void failConnections(int errorCode) {
		failure = errorCode;
	}

	public void connect() {
		if (failure != 0) {
			callbacks.onConnectionFailed(failure);
			return;
		}
		connected = true;
		callbacks.onConnected();
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public void reconnect() {
		disconnect();
		connect();
	}

	@Override
	public w a(f call) {
		if (!connected) {
			return call.a(new Status(Status.SIGN_IN_REQUIRED));
		}
		call.b(games);
		return call.a(new Status(Status.SUCCESS));
	}
}
