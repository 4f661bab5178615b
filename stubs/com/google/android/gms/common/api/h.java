// Stand-in for the builder type of an API of Google's services.
package com.google.android.gms.common.api;

public interface h {
}
