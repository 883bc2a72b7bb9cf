package app.barcode.parcel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Mutable builder that produces unmodifiable lists via {@link #build()}.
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
  public final List build() {
    // Marks the builder as built; the list gets its own copy of the items.
    this.built = true;
    return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(this.items, this.size)));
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
