// Stand-in for the base of a Play games call.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.w;

public abstract class f {

	public f(p client) {
	}

	/** The call's result for a status. */
	public abstract w a(Status status);

	/** Runs the call on a connected client. */
	public abstract void b(g client);
}
