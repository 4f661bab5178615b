// Stand-in for a connected client that a Play games call runs on.
package com.google.android.gms.common.api;

public interface g {
}
