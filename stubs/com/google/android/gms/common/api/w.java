// Stand-in for what a Play games call gives for its status.
package com.google.android.gms.common.api;

public interface w extends Result {
}
