package app.barcode.parcel;

/**
 * A builder that collects items one at a time.
 */
public abstract class BuilderBase {
    public abstract BuilderBase add(Object obj);
}
