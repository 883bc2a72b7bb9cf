package app.barcode.parcel;

import java.util.Map;
import java.util.Set;

/**
 * Map from keys to several values each; ComponentImpl is its skeletal implementation.
 */
public interface MultiValueMap {
    boolean put(Object key, Object value);

    Map asMap();

    Set entries();
}
