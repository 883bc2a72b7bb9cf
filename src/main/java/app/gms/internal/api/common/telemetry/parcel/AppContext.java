/*
 * Serializes values into a Parcel as tagged fields, where each field starts with an int holding
 * the field id in its low 16 bits and a byte size in its high 16 bits. Fixed-size values such as
 * int, long, double and boolean put their size straight into that header. Variable-size values
 * write a header whose high half is all ones, then a placeholder int, and writeSize later
 * overwrites that placeholder with the payload's byte length. beginObjectHeader and
 * finishObjectHeader use the same back-patching to wrap a whole object, so every field write must
 * fall between those two calls.
 */
package app.gms.internal.api.common.telemetry.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class AppContext {

  /**
   * Opens the object with the long header form and returns the position just after its
   * placeholder, which must be passed to finishObjectHeader.
   */
  public static int beginObjectHeader(@NonNull Parcel parcel) {
    return writeHeader(parcel, 20293);
  }

  public static void finishObjectHeader(@NonNull Parcel parcel, int i) {
    writeSize(parcel, i);
  }

  /**
   * Short header form: a field with id 3 gets the tag 3 | (8 << 16), and the double follows at
   * once.
   */
  public static void write(@NonNull Parcel parcel, int i, double d) {
    writeHeader(parcel, i, 8);
    parcel.writeDouble(d);
  }

  public static void write(@NonNull Parcel parcel, int i, int j) {
    writeHeader(parcel, i, 4);
    parcel.writeInt(j);
  }

  public static void write(@NonNull Parcel parcel, int i, long l) {
    writeHeader(parcel, i, 8);
    parcel.writeLong(l);
  }

  /**
   * When the value is null, b decides between writing a header with size 0 and writing nothing at
   * all for the field; every nullable overload below follows this same rule.
   */
  public static void write(@NonNull Parcel parcel, int i, @NonNull Bundle bundle, boolean b) {
    if (bundle == null) {
      if (b) {
        writeHeader(parcel, i, 0);
      }
      return;
    }
    int p = writeHeader(parcel, i);
    parcel.writeBundle(bundle);
    writeSize(parcel, p);
  }

  public static void write(@NonNull Parcel parcel, int i, @NonNull IBinder binder, boolean b) {
    if (binder == null) {
      if (b) {
        writeHeader(parcel, i, 0);
      }
      return;
    }
    int p = writeHeader(parcel, i);
    parcel.writeStrongBinder(binder);
    writeSize(parcel, p);
  }

  public static void write(@NonNull Parcel parcel, int i, @NonNull Parcelable parcelable, int f,
      boolean b) {
    if (parcelable == null) {
      if (b) {
        writeHeader(parcel, i, 0);
      }
      return;
    }
    int l = writeHeader(parcel, i);
    parcelable.writeToParcel(parcel, f);
    writeSize(parcel, l);
  }

  public static void write(@NonNull Parcel parcel, int i, @NonNull String string, boolean b) {
    if (string == null) {
      if (b) {
        writeHeader(parcel, i, 0);
      }
      return;
    }
    int p = writeHeader(parcel, i);
    parcel.writeString(string);
    writeSize(parcel, p);
  }

  public static void write(@NonNull Parcel parcel, int i, @NonNull List<String> list, boolean b) {
    if (list == null) {
      if (b) {
        writeHeader(parcel, i, 0);
      }
      return;
    }
    int p = writeHeader(parcel, i);
    parcel.writeStringList(list);
    writeSize(parcel, p);
  }

  /**
   * The boolean is stored as a 4-byte int, 1 for true and 0 for false.
   */
  public static void write(@NonNull Parcel parcel, int i, boolean b) {
    writeHeader(parcel, i, 4);
    parcel.writeInt(b ? 1 : 0);
  }

  public static void write(@NonNull Parcel parcel, int i, @NonNull byte[] bytes, boolean b) {
    if (bytes == null) {
      if (b) {
        writeHeader(parcel, i, 0);
      }
      return;
    }
    int l = writeHeader(parcel, i);
    parcel.writeByteArray(bytes);
    writeSize(parcel, l);
  }

  public static void write(@NonNull Parcel parcel, int i, @NonNull int[] ints, boolean b) {
    if (ints == null) {
      if (b) {
        writeHeader(parcel, i, 0);
      }
      return;
    }
    int p = writeHeader(parcel, i);
    parcel.writeIntArray(ints);
    writeSize(parcel, p);
  }

  /**
   * The payload is the element count followed by each element; a null element is written as a
   * single 0 int.
   */
  public static <T extends Parcelable> void write(@NonNull Parcel parcel, int i,
      @NonNull T[] items, int f, boolean b) {
    if (items == null) {
      if (b) {
        writeHeader(parcel, i, 0);
      }
      return;
    }
    int l = writeHeader(parcel, i);
    final int length = items.length;
    parcel.writeInt(length);
    for (int k = 0; k < length; k++) {
      T t = items[k];
      if (t == null) {
        parcel.writeInt(0);
      } else {
        writeParcelable(parcel, t, f);
      }
    }
    writeSize(parcel, l);
  }

  public static void write(@NonNull Parcel parcel, int i, @NonNull String[] strings, boolean b) {
    if (strings == null) {
      if (b) {
        writeHeader(parcel, i, 0);
      }
      return;
    }
    int l = writeHeader(parcel, i);
    parcel.writeStringArray(strings);
    writeSize(parcel, l);
  }

  /**
   * The 1 is a placeholder that is then overwritten with the byte length of t's data, so readers
   * see a nonzero length for elements that are present.
   */
  public static <T extends Parcelable> void writeParcelable(Parcel parcel, T t, int f) {
    int pos1 = parcel.dataPosition();
    parcel.writeInt(1);
    int pos2 = parcel.dataPosition();
    t.writeToParcel(parcel, f);
    int pos3 = parcel.dataPosition();
    parcel.setDataPosition(pos1);
    parcel.writeInt(pos3 - pos2);
    parcel.setDataPosition(pos3);
  }

  /**
   * i is a position returned by writeHeader; for example, if the tag sits at 100, the placeholder
   * is at 104 and i is 108. After 20 bytes of payload the position is 128, so 20 is written at 104
   * and the position goes back to 128.
   */
  public static void writeSize(Parcel parcel, int i) {
    int pos = parcel.dataPosition();
    parcel.setDataPosition(i - 4);
    parcel.writeInt(pos - i);
    parcel.setDataPosition(pos);
  }

  /**
   * -65536 | i sets the high 16 bits to all ones, which marks the size as stored in the next int
   * rather than in the tag.
   */
  public static int writeHeader(Parcel safeParcel, int i) {
    safeParcel.writeInt(-65536 | i);
    safeParcel.writeInt(0);
    return safeParcel.dataPosition();
  }

  public static void writeHeader(Parcel parcel, int i, int j) {
    parcel.writeInt(i | (j << 16));
  }

  /**
   * Same layout as the array overload, except that elements are always written with flags 0.
   */
  public static <T extends Parcelable> void writeTypedList(@NonNull Parcel parcel, int i,
      @NonNull List<T> items, boolean b) {
    if (items == null) {
      if (b) {
        writeHeader(parcel, i, 0);
      }
      return;
    }
    int l = writeHeader(parcel, i);
    final int j = items.size();
    parcel.writeInt(j);
    for (int k = 0; k < j; k++) {
      T t = items.get(k);
      if (t == null) {
        parcel.writeInt(0);
      } else {
        writeParcelable(parcel, t, 0);
      }
    }
    writeSize(parcel, l);
  }
}
