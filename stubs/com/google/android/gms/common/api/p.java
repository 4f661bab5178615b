// Stand-in: the Play games client's name for GoogleApiClient, which holds the client.
package com.google.android.gms.common.api;

import com.google.android.gms.games.f;

public abstract class p {
	/** Runs a Play games call on this client and gives its result. */
	public abstract w a(f call);
}
