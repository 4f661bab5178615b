/*
 * A result object pairing a Status with a list, marshalled through the static CREATOR's class;
 * getStatus exposes the status.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hl$b implements Result, SafeParcelable {

    public static final nr CREATOR = new nr();
    public Status a;
    public List b;

    final int c;

    /**
     * Sets c to 1 and leaves a and b null until assigned.
     */
    public hl$b() {
        this.c = 1;
    }

    /**
     * Takes c from the caller, so it may differ from 1.
     */
    hl$b(int i, Status status, List list) {
        this.c = i;
        this.a = status;
        this.b = list;
    }

    @Override
    public Status getStatus() {
        return this.a;
    }

    @Override
    public int describeContents() {
        // Returns 0 to report no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Passes this object, the parcel and flags to a static method on CREATOR's class.
        nr.a(this, parcel, i);
    }
}
