package app.log.upload.impl;

/**
 * The log uploader's background run: one upload pass.
 */
public final class AccountManager2 implements Runnable {
    public final LogUploader uploader;

    public AccountManager2(LogUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        try {
            LogUploader.upload(uploader);
        } catch (Exception ignored) {
        }
    }
}
