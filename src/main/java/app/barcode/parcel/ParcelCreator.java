/*
 * Rebuilds a MetadataRecord from a Parcel in SafeParcelable format. It reads the object header to
 * learn where the object ends, then loops over field headers up to that position, reading fields 2
 * through 15 as strings and skipping any other id. Fields missing from the parcel stay null, and
 * ensureAtEnd checks that reading stopped exactly at the end before the record is built.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is the end position of this object's data, not a field value, and the
    // loop below reads until it gets there.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String mimetype = null;
    String gmsName = null;
    String text1 = null;
    String text2 = null;
    String icon1 = null;
    String icon2 = null;
    String icon_thumb_uri = null;
    String icon_thumb_name = null;
    String intent_action = null;
    String intent_data = null;
    String intent_data_id = null;
    String lastTimestamp = null;
    String guid = null;
    String lastPackage = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 2:
          mimetype = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 3:
          gmsName = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 4:
          text1 = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 5:
          text2 = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 6:
          icon1 = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 7:
          icon2 = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 8:
          icon_thumb_uri = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 9:
          icon_thumb_name = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 10:
          intent_action = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 11:
          intent_data = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 12:
          intent_data_id = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 13:
          lastTimestamp = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 14:
          guid = SafeParcelReader.createString(parcel, readHeader);
          continue;
        case 15:
          lastPackage = SafeParcelReader.createString(parcel, readHeader);
          continue;
        // An unknown field id is skipped by its encoded length, so a parcel that carries extra
        // fields still decodes.
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          continue;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // Arguments follow field ids 2 to 15 in order. If a field id appears twice, the later value
    // overwrites the earlier one.
    return new MetadataRecord(
        mimetype,
        gmsName,
        text1,
        text2,
        icon1,
        icon2,
        icon_thumb_uri,
        icon_thumb_name,
        intent_action,
        intent_data,
        intent_data_id,
        lastTimestamp,
        guid,
        lastPackage);
  }

  @Override
  public final Object[] newArray(int i) {
    // Array entries start as null.
    return new MetadataRecord[i];
  }
}
