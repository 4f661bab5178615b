// Stand-in for the builder of the Plus API.
package com.google.android.gms.plus;

final class e implements com.google.android.gms.common.api.h {
}
