// Stand-in for the game helper's sign-in failure: its reason.
package com.google.a.a.a;

public final class d {

	public final int errorCode;

	d(int errorCode) {
		this.errorCode = errorCode;
	}
}
