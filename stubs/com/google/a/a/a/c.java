// Stand-in for the game helper's listener, written from CoolkiBase's calls.
package com.google.a.a.a;

public interface c {
	void onSignInFailed();

	void onSignInSucceeded();
}
