package org.bun.mittmdid.help;

/**
 * Stand-in for the maker's MSA/MIIT OAID helper (not served; on a phone it asks the vendor's OAID service). Here no
 * vendor service exists, so it answers as such a phone does: no OAID ("").
 */
public final class MiitHelper {

    public static String getOAID() {
        return "";
    }
}
