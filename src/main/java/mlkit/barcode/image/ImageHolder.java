/*
 * Wraps an android.media.Image; getPlanes reads the planes from the wrapped image on each call.
 */
package mlkit.barcode.image;

import android.media.Image;

public final class ImageHolder {

    public final Image image;

    public ImageHolder(Image image) {
        this.image = image;
    }

    public final Image getImage() {
        return image;
    }

    public final Image.Plane[] getPlanes() {
        return image.getPlanes();
    }
}
