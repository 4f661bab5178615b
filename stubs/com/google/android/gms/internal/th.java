// Stand-in for the implementation of plus.a_2.
package com.google.android.gms.internal;

public final class th implements com.google.android.gms.plus.a_2 {
}
