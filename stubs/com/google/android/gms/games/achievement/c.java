// Stand-in for the result of an achievement call.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.w;

public interface c extends w {
}
