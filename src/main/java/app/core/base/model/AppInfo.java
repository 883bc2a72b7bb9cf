package app.core.base.model;

/** An item of the image list (ImageAdapter): the drawable it shows. */
public final class AppInfo {
    private final int imageRes;

    public AppInfo(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }
}
