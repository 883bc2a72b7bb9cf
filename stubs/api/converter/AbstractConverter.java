/*
 * Stand-in for the maker's SDK host description (api.converter.AbstractConverter, not served): the app subclasses it
 * to give the SDK its server addresses (app.host.info.AltHostInfo); the SDK reads them through these members.
 */
package api.converter;

public abstract class AbstractConverter {
    /** The address the SDK sends to. */
    public abstract String getHostValue();

    /** The other address the SDK may use. */
    public abstract String getAltValue();

    /** The address of the SDK's configuration. */
    public abstract String getConfigName();
}
