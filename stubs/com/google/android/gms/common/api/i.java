// Stand-in for the key of an API of Google's services.
package com.google.android.gms.common.api;

public final class i {
}
