/*
 * Supplies the converter's host, alternate and config values. All three getters build their
 * strings the same way: a decoded prefix, the host name from the PasteManager singleton, then a
 * decoded suffix.
 */
package app.host.info;

import com.weldeza.bridge.paster.PasteManager;

import api.converter.AbstractConverter;
import app.analytics.params.keys.StringDecoder;

public final class AltHostInfo extends AbstractConverter {



    @Override
    public String getHostValue() {
        // The host name is read again on every call, so a change in PasteManager shows in the next
        // result.
        return StringDecoder.decode("") +
                PasteManager.INSTANCE.getHostName()+
                StringDecoder.decode("");
    }

    @Override
    public String getAltValue() {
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
