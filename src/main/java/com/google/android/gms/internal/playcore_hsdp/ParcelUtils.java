package com.google.android.gms.internal.playcore_hsdp;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** A collection of utilities for parcelable objects. */
public abstract class ParcelUtils {

	static {
		ParcelUtils.class.getClassLoader();
	}

	/**
	 * Returns {@code null} or a {@link Bundle} from the {@code parcel}, according to the
	 * presence flag written before it.
	 *
	 * @param parcel parcel with the object.
	 * @return the bundle or null.
	 */
	public static Parcelable readNullableParcelable(Parcel parcel) {
		Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
		// An int presence flag comes first. Nonzero means a Bundle follows; zero means null, and
		// nothing further is read.
		if (parcel.readInt() != 0) {
			return creator.createFromParcel(parcel);
		}
		return null;
	}

	/**
	 * Enforces that the number of bytes that have yet to be read from {@code parcel} is zero.
	 *
	 * @param parcel parcel that has supposedly been fully read.
	 * @throws BadParcelableException when there are bytes remaining in {@code parcel}.
	 */
	public static void enforceFullyConsumed(Parcel parcel) {
		// Call after every expected field has been read. Trailing bytes from the sender are
		// rejected; with 8 bytes left, the message reports "unread size: 8".
		int bytesRemaining = parcel.dataAvail();
		if (bytesRemaining > 0) {
			throw new BadParcelableException(
					"Parcel data not fully consumed, unread size: " + bytesRemaining);
		}
	}

	/**
	 * Writes an interface instance to a parcel. A null value is permitted and results in a null write.
	 */
	public static void writeNullableBinder(Parcel parcel, IInterface value) {
		if (value == null) {
			// A null binder is written, which the reader gets back as null.
			parcel.writeStrongBinder(null);
		} else {
			parcel.writeStrongBinder(value.asBinder());
		}
	}
}
