/*
 * Exposes a zzbs as a CacheRecord, answering each positional lookup by passing the stored zzbs and
 * the index to zzbs.zzj.
 */
package app.core.common.vision.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbs;

public final class AccountInfoCreator extends CacheRecord {
    public final zzbs source;

    public AccountInfoCreator(zzbs list) {
        super(list, null);
        this.source = list;
    }

    @Override
    public final Object get(int position) {
        return zzbs.zzj(this.source, position);
    }
}
