package app.core.common.vision.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbs;

public final class KeySetIterator extends CacheRecord {
    public final zzbs source;

    public KeySetIterator(zzbs list) {
        super(list, null);
        // Stored here so get can pass the same list to zzbs.zzg.
        this.source = list;
    }

    @Override
    public final Object get(int position) {
        return zzbs.zzg(this.source, position);
    }
}
