// Stand-in for the implementation of plus.g.
package com.google.android.gms.internal;

public final class ti implements com.google.android.gms.plus.g {
}
