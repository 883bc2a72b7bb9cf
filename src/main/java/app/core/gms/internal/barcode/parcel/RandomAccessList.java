/*
 * Adds the RandomAccess marker to TrackedList and passes all four constructor arguments through
 * unchanged. It has no behavior of its own.
 */
package app.core.gms.internal.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbe;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends TrackedList implements RandomAccess {
    public RandomAccessList(zzbe owner, Object object, List list, AlarmHelper alarmHelper) {
        super(owner, object, list, alarmHelper);
    }
}
