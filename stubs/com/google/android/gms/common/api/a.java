// Stand-in for an API of Google's services: its builder and key.
package com.google.android.gms.common.api;

public final class a {

	public final h builder;
	public final i key;

	public a(h builder, i key) {
		this.builder = builder;
		this.key = key;
	}
}
