// Stand-in for the implementation of plus.b.
package com.google.android.gms.internal;

public final class tl implements com.google.android.gms.plus.b {
}
