/*
 * Stand-in for the maker's analytics SDK channel description (api.BaseChannelInfo, not served): the app subclasses it
 * to give the SDK its server addresses (app.host.info.HostInfo); the SDK reads them through these members.
 */
package api;

public abstract class BaseChannelInfo {
    /** The address the SDK falls back to. */
    public abstract String getBackupValue();

    /** The address the SDK sends to. */
    public abstract String getHostValue();

    /** The address of the SDK's configuration. */
    public abstract String getConfigName();
}
