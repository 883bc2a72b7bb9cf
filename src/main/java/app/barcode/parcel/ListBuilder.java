package app.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;

/**
 * Mutable builder that produces immutable {@link com.google.android.gms.internal.mlkit_vision_barcode.zzcc}
 * instances via {@link #build()}.
 *
 */
public final class ListBuilder extends ListBuilderBase {
  public ListBuilder() {
    super(4);
  }

  /**
   * Builds an immutable list from the elements added so far.
   *
   */
  public final zzcc build() {
    // Marks the builder as built before its items and size go to zzcc.zzh.
    this.built = true;
    return zzcc.zzh(this.items, this.size);
  }

  public final ListBuilder addItem(Object obj) {
    super.appendItem(obj);
    return this;
  }

  public final ListBuilder addAll(Iterable iterable) {
    super.appendAll(iterable);
    return this;
  }

  /**
   * Does the same as addItem, but returns the builder as BuilderBase for callers that use the base
   * type.
   */
  @Override
  public final BuilderBase add(Object obj) {
    super.appendItem(obj);
    return this;
  }
}
