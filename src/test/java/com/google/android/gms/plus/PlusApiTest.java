/*
 * Reading d's static fields runs its initializer. The test passes only if d.c wraps d.b and d.a,
 * both scopes carry the expected addresses, and the five API fields are non-null.
 */
package com.google.android.gms.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PlusApiTest {

	@Test
	public void staticFieldsAreBuilt() {
		assertSame(d.b, d.c.builder);
		assertSame(d.a, d.c.key);
		assertEquals("https://www.googleapis.com/auth/plus.login", d.d.uri);
		assertEquals("https://www.googleapis.com/auth/plus.me", d.e.uri);
		for (Object api : new Object[] { d.f, d.g, d.h, d.i, d.j }) {
			assertNotNull(api);
		}
	}
}
