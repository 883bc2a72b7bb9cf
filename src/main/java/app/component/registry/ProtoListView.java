/*
 * Indexed iterator over a zzp list. The superclass receives the list's size and starting position,
 * and get(n) reads element n from the list.
 */
package app.component.registry;

import com.google.android.gms.internal.mlkit_vision_common.zzp;

import app.collect.internal.IndexedIterator;

public final class ProtoListView extends IndexedIterator {

    public final zzp modelInfo;
    public ProtoListView(zzp zzp, int n) {
        super(zzp.size(), n);
        this.modelInfo = zzp;
    }

    @Override
    public final Object get(int n) {
        return this.modelInfo.get(n);
    }
}
