package api;

import java.util.List;

/**
 * What the stats core knows of the app's build and channel (app.channel.info.ChannelInfo reads it from the channel
 * class the app starts the stats with).
 */
public interface VersionInfo {
    String getChannel();

    int getVersionCode();

    String getVersionName();

    String getBackupValue();

    String getAppHash();

    String getInstallerName();

    String getChannelValue();

    boolean isDebug();

    List<String> getPermissions();

    String getConfigName();

    String getLabel();
}
