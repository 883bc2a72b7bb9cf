package app.usertag;

/**
 * What a device-parameters plugin tells the id engine about collecting on this device.
 */
public interface TagSettings {
    boolean isCollectEnabled();

    boolean isSandboxed();

    boolean isOaidAvailable();

    String getEmptyValue();
}
