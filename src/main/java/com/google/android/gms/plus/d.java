/*
 * Static registry that is built once, when the class loads: a shared i instance and the e builder
 * form the api object c, two Scope values are made from fixed scope strings, and five service
 * fields get instances of internal classes.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.i;
import com.google.android.gms.internal.th;
import com.google.android.gms.internal.ti;
import com.google.android.gms.internal.tk;
import com.google.android.gms.internal.tl;
import com.google.android.gms.internal.tm;

public final class d {
	public static final a_2 h;
	public static final a c;
        public static final h i;
        static final com.google.android.gms.common.api.h b = new e();
	public static final i a;
	public static final c g;
	public static final g j;
	public static final b f;
	public static final Scope d;
	public static final Scope e;

	static {
		// a must be set before c, because c's constructor takes it.
		a = new i();
		c = new a(b, a);
                d = new Scope("https://www.googleapis.com/auth/plus.login");
                e = new Scope("https://www.googleapis.com/auth/plus.me");
                f = new tl();
                g = new tm();
                h = new th();
                i = new tk();
                j = new ti();
	}
}
