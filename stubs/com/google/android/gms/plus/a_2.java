// Stand-in for an API type of Plus.
package com.google.android.gms.plus;

public interface a_2 {
}
