package app.barcode.parcel;

import java.util.Map;
import java.util.Set;

/**
 * Skeletal {@link MultiValueMap} implementation that lazily creates and caches its map and entry
 * views.
 */
public abstract class ComponentImpl implements MultiValueMap {

  public transient Set entries;

  public transient Map asMap;

  /**
   * Any MultiValueMap whose asMap view is equal counts as equal, whatever its implementation.
   */
  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof MultiValueMap) {
      MultiValueMap that = (MultiValueMap) object;
      return this.asMap().equals(that.asMap());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashing the same view as equals keeps equal maps at equal hash codes.
    return asMap().hashCode();
  }

  /**
   * Returns the string form of the map wrapped by the view returned by {@link #asMap}.
   */
  @Override
  public final String toString() {
    // Throws ClassCastException if createAsMap returns something other than an AsMapView.
    return ((AsMapView) asMap()).submap.toString();
  }

  public abstract Map createAsMap();

  public abstract Set createEntries();

  @Override
  public abstract boolean put(Object key, Object value);

  @Override
  public final Map asMap() {
    Map result = asMap;
    // The view is created once and then cached. Because the fields are transient, they are null
    // after deserialization and get rebuilt here.
    return (result == null) ? asMap = createAsMap() : result;
  }

  @Override
  public final Set entries() {
    Set result = entries;
    return (result == null) ? entries = createEntries() : result;
  }
}
