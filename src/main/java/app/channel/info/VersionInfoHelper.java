package app.channel.info;

import api.VersionInfo;

/**
 * Reads the server names of a channel's VersionInfo for ChannelInfo.
 */
final class VersionInfoHelper {

    static String backupValueOf(VersionInfo info) {
        return info.getBackupValue();
    }

    static String channelOf(VersionInfo info) {
        return info.getChannelValue();
    }

    static String configNameOf(VersionInfo info) {
        return info.getConfigName();
    }
}
