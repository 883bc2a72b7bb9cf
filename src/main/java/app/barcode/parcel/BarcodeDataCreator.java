/*
 * Turns a SafeParcel-encoded object into a SevenFieldParcelable. It reads the object header to
 * learn where the object ends, then walks field headers up to that point. String fields with ids 1
 * to 7 are stored by id, and every other id is skipped.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.barcode.result.SevenFieldParcelable;

/**
 * Rebuilds a SevenFieldParcelable from a SafeParcel holding up to seven string fields with ids 1 to 7.
 */
public final class BarcodeDataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		String first, second, third, fourth, fifth, sixth, seventh;
		// Fields absent from the parcel stay null, and if an id appears twice the later value
		// wins.
		first = second = third = fourth = fifth = sixth = seventh = null;
		int end = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				default:
					// Unrecognised ids are skipped using the length in their header, so extra
					// fields don't derail the read.
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
				case 1:
					first = SafeParcelReader.createString(parcel, header);
					break;
				case 2:
					second = SafeParcelReader.createString(parcel, header);
					break;
				case 3:
					third = SafeParcelReader.createString(parcel, header);
					break;
				case 4:
					fourth = SafeParcelReader.createString(parcel, header);
					break;
				case 5:
					fifth = SafeParcelReader.createString(parcel, header);
					break;
				case 6:
					sixth = SafeParcelReader.createString(parcel, header);
					break;
				case 7:
					seventh = SafeParcelReader.createString(parcel, header);
					break;
			}
		}
		// Confirms that reading stopped exactly at the end offset taken from the object header.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new SevenFieldParcelable(first, second, third, fourth, fifth, sixth, seventh);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new SevenFieldParcelable[size];
	}
}
