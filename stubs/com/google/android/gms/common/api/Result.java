// Stand-in for a call's result.
package com.google.android.gms.common.api;

public interface Result {
	Status getStatus();
}
