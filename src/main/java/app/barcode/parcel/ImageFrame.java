package app.barcode.parcel;

/**
 * One logging event as handed to a {@link DetectorInterface}: the event object built by the caller.
 */
public final class ImageFrame {
    public final Object event;

    public ImageFrame(Object event) {
        this.event = event;
    }

    public static ImageFrame create(Object event) {
        return new ImageFrame(event);
    }
}
