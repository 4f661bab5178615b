// Stand-in: gives a client's games client.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.p;
import com.google.android.gms.games.internal.c_2;

public final class c {
	public static c_2 a(p client) {
		// Unlike Play services, this stub never checks that the client is connected.
		return ((GoogleApiClient) client).games;
	}
}
