// Stand-in for the Play games achievement calls.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.p;

public interface b {
	/** Unlocks. */
	void a(p client, String id);

	/** Increments by steps. */
	void a(p client, String id, int steps);
}
