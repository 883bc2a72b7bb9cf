package cloud;

/**
 * What can make the remote config be fetched again (within its interval): the app coming to the foreground or going
 * to the background, the network changing, the user tags being updated.
 */
public enum CloudEvent {
    APP_FOREGROUND,
    APP_BACKGROUND,
    NETWORK_CHANGED,
    USER_TAGS_UPDATED
}
