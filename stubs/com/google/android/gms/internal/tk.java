// Stand-in for the implementation of plus.h.
package com.google.android.gms.internal;

public final class tk implements com.google.android.gms.plus.h {
}
