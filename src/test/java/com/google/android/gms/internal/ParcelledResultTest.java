/*
 * Round-trips an hl$b through a Parcel and checks that the number, the status code and the string
 * list come back unchanged.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelledResultTest {

	@Test
	public void readsBackVersionStatusAndList() {
		Parcel parcel = Parcel.obtain();
		new hl$b(3, new Status(7), Arrays.asList("one", "two")).writeToParcel(parcel, 0);
		// Writing leaves the position at the end, so rewinding to 0 lets the creator read from the
		// start.
		parcel.setDataPosition(0);
		hl$b back = hl$b.CREATOR.createFromParcel(parcel);
		assertEquals(3, back.c);
		assertEquals(7, back.getStatus().getStatusCode());
		assertEquals(Arrays.asList("one", "two"), back.b);
	}
}
