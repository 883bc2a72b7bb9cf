/*
 * Live collection of a zzbs's values: iteration uses the map from zzl when one exists, otherwise
 * an EntryIterator over the delegate, while size and clear go straight to the delegate.
 */
package app.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbs;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** Collection view of the values held by a {@link zzbs}. */
public final class ConfigBuilder extends AbstractCollection {
  public final zzbs delegate;

  public ConfigBuilder(zzbs delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void clear() {
    delegate.clear();
  }

  @Override
  public final Iterator iterator() {
    Map backingMap = delegate.zzl();
    return (backingMap != null) ? backingMap.values().iterator() : new EntryIterator(delegate);
  }

  @Override
  public final int size() {
    return delegate.size();
  }
}
