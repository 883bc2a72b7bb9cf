/*
 * Merges list-valued fields between two message objects, and freezes such a list in place. Both
 * methods find the list by a raw field offset through UnsafeAccess.
 */
package app.barcode.result;

import java.util.List;

public final class ListMerger extends FieldSchema {
    public ListMerger(ParcelOptions options) {
        super(null);
    }

    @Override
    public final void makeImmutable(Object message, long offset) {
        ((ProtoList) UnsafeAccess.getObject(message, offset)).makeImmutable();
    }

    @Override
    public final void mergeList(Object target, Object source, long offset) {
        ProtoList list = (ProtoList) UnsafeAccess.getObject(target, offset);
        List list2 = (ProtoList) UnsafeAccess.getObject(source, offset);
        int size = list.size();
        int size2 = list2.size();
        if (size > 0 && size2 > 0) {
            // copy first when the target list cannot be changed in place
            if (!list.isModifiable()) {
                list = list.mutableCopyWithCapacity(size2 + size);
            }
            list.addAll(list2);
        }
        // When the target list was empty, the source's own list object is stored into the target.
        // For sizes 0 and 3, both messages then share one instance.
        if (size > 0) {
            list2 = list;
        }
        UnsafeAccess.putObject(target, offset, list2);
    }
}
