// Stand-in for the game helper, written from CoolkiBase's calls: signs in through the sign-in
// service stand-in, GoogleApiClient, and tells its listener how that went.
package com.google.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class a implements GoogleApiClient.Callbacks {

	private final Activity activity;
	private boolean debugLog;
	/** Set by a sign-out: the next start doesn't sign in by itself. */
	private boolean signedOut;
	private c listener;
	private GoogleApiClient client;
	private d signInError;

	public a(Activity activity, int requestedClients) {
		this.activity = activity;
	}

	public void a(boolean enabled) {
		debugLog = enabled;
	}

	/** Sets up: builds the client for the activity and keeps the listener. */
	public void a(c listener) {
		this.listener = listener;
		client = new GoogleApiClient(this);
	}

	/** On start: connects, unless the player signed out. */
	public void a(Activity activity) {
		if (!signedOut) {
			connect();
		}
	}

	/** On stop. */
	public void f() {
		client.disconnect();
	}

	/** Disconnects without signing out. */
	public void q() {
		client.disconnect();
	}

	public void k() {
		client.reconnect();
	}

	public void a(int requestCode, int responseCode, Intent intent) {
		// This helper starts no screen of its own, so no result concerns it.
	}

	public GoogleApiClient b() {
		return client;
	}

	public boolean c() {
		return client.isConnected();
	}

	/** Sign-in that the user started. */
	public void i() {
		signedOut = false;
		if (client.isConnected()) {
			listener.onSignInSucceeded();
		} else {
			connect();
		}
	}

	/** Sign-out. */
	public void h() {
		signedOut = true;
		client.disconnect();
	}

	public Dialog a(String title, String message) {
		return new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).create();
	}

	public Dialog b(String message) {
		return a(null, message);
	}

	/** The invitation id that the connection brought: the stand-in service brings none. */
	public String g() {
		return null;
	}

	public boolean d() {
		return signInError != null;
	}

	public d e() {
		return signInError;
	}

	@Override
	public void onConnected() {
		signInError = null;
		log("signed in");
		listener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(int errorCode) {
		signInError = new d(errorCode);
		log("sign-in failed: " + errorCode);
		listener.onSignInFailed();
	}

	private void connect() {
		log("connecting");
		client.connect();
	}

	private void log(String message) {
		if (debugLog) {
			Log.d("GameHelper", message);
		}
	}
}
