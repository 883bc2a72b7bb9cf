package app.barcode.parcel;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Map view of a MultiValueMap (ComponentImpl.asMap): each key with its collection of values, read
 * from the wrapped submap.
 */
public class AsMapView extends AbstractMap {
    public final Map submap;

    public AsMapView(Map submap) {
        this.submap = submap;
    }

    @Override
    public Set entrySet() {
        return submap.entrySet();
    }
}
