/*
 * Iterator that reads elements by index from a zzag, starting at a given position.
 */
package app.rpc.collect;

import com.google.android.gms.internal.common.zzag;

public final class ImmutableListIterator<E> extends DbWrapper<E> {
    public final zzag modelInfo;

    public ImmutableListIterator(zzag modelInfo, int i) {
        // The size is read once here, so later size changes are not seen by hasNext.
        super(modelInfo.size(), i);
        this.modelInfo = modelInfo;
    }

    @Override
    public final E get(int i) {
        return (E) this.modelInfo.get(i);
    }
}
