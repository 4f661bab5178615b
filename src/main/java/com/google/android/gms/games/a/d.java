/*
 * Immutable holder for one score result: raw value, formatted text, tag and a new-best flag, which
 * toString lists under labels through qo.a's chained builder.
 */
package com.google.android.gms.games.a;

import com.google.android.gms.internal.qo;

public final class d {
	public final boolean d;
	public final long a;
	public final String c;
	public final String b;

	public d(long rawScore, String formattedScore, String scoreTag,
			boolean newBest) {
		this.a = rawScore;
		this.b = formattedScore;
		this.c = scoreTag;
		this.d = newBest;
	}

	@Override
	public String toString() {
		return qo.a(this).a("RawScore", a)
				.a("FormattedScore", b).a("ScoreTag", c)
				.a("NewBest", d).toString();
	}
}
