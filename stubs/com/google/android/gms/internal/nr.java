// Stand-in for the CREATOR of hl$b: writes and reads its version, status and list.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public class nr implements Parcelable.Creator<hl$b> {

	static void a(hl$b b, Parcel parcel, int flags) {
		parcel.writeInt(b.c);
		parcel.writeInt(b.a.getStatusCode());
		parcel.writeList(b.b);
	}

	@Override
	public hl$b createFromParcel(Parcel parcel) {
		int version = parcel.readInt();
		Status status = new Status(parcel.readInt());
		return new hl$b(version, status, parcel.readArrayList(getClass().getClassLoader()));
	}

	@Override
	public hl$b[] newArray(int size) {
		return new hl$b[size];
	}
}
