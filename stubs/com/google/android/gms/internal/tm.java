// Stand-in for the implementation of plus.c.
package com.google.android.gms.internal;

public final class tm implements com.google.android.gms.plus.c {
}
