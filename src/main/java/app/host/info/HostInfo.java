/*
 * Supplies the channel's backup, host and config values. Each is built the same way: a decoded
 * prefix, the host name from the PasteManager singleton, then a decoded suffix.
 */
package app.host.info;

import com.weldeza.bridge.paster.PasteManager;

import api.BaseChannelInfo;
import app.analytics.params.keys.StringDecoder;

public final class HostInfo extends BaseChannelInfo {

    /**
     * Nothing to set up; every value is computed when asked for.
     */
    public HostInfo() {
    }


    @Override
    public String getBackupValue() {

        // The host name is fetched on each call rather than stored.
        return StringDecoder.decode("") +
                PasteManager.INSTANCE.getHostName()+
                StringDecoder.decode("");
    }



    @Override
    public String getHostValue() {
        return StringDecoder.decode("") +
                PasteManager.INSTANCE.getHostName()+
                StringDecoder.decode("");
    }

    @Override
    public String getConfigName() {
        return StringDecoder.decode("") +
                PasteManager.INSTANCE.getHostName()+
                StringDecoder.decode("");
    }
}
