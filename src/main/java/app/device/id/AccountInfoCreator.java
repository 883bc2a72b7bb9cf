/*
 * Reads the SIM and network operator codes from the telephony service, caches them in two static
 * fields, and maps the first three characters of a code to a name through a static table. The
 * fetch methods call loadOperators lazily, only while a field still holds the empty string it
 * starts with. loadOperators then turns an empty reading into null, and the fetch methods treat
 * null as final, answering with the empty string without reloading. The cached variants never
 * touch the telephony service and only return what is stored. Carrier-name methods pass either
 * form of code to lookupCarrierName, while hasSim and hasKnownPrefix answer yes/no questions over
 * the same sources.
 */
package app.device.id;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.analytics.params.keys.StringDecoder;

import java.util.HashMap;
import java.util.Locale;

/**
 * Every member is static, so the class acts as one process-wide cache with no instance state.
 */
public class AccountInfoCreator {

    /**
     * Has three states. The initial empty string means not yet loaded. A non-empty value is the
     * loaded code. Null means a load found nothing, and later fetches then return the empty string
     * without retrying.
     */
    public static String simOperator = "";
    /**
     * Has the same three states as simOperator. loadOperators assigns both fields in one pass, so
     * fetching either code also refreshes this one.
     */
    public static String networkOperator = "";

    /**
     * Keyed by the three-character prefix that lookupCarrierName cuts from an operator code, and
     * filled once when the class is initialised.
     */
    public static final HashMap<String, String> carrierNames = new HashMap<String, String>();
    static {
        // Entries are put in source order, so if two lines decode to the same key, the later value
        // replaces the earlier one.
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        carrierNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Holds the prefix that hasKnownPrefix tests against the start of the SIM operator code. It is
     * decoded once at class initialisation.
     */
    public static final String KNOWN_PREFIX = StringDecoder.decode("");

    /**
     * Returns true for null, for the empty string, or when the lowercased code contains the
     * decoded marker. Only the code is lowercased, not the marker, so the test ignores case on the
     * code's side alone.
     */
    public static boolean isUnknownOperator(String operatorID) {
        if (operatorID == null) {
            return true;
        }

        if (operatorID.equals("")) {
            return true;
        }

        return operatorID.toLowerCase(Locale.US).contains(StringDecoder.decode(""));
    }

    /**
     * Reads both operator codes in one pass and stores them in the static fields. Any exception is
     * swallowed, which leaves each field with whatever had been assigned before the throw.
     */
    public static void loadOperators(Context context) {
        // The service object comes from LoginListener using the decoded service name. If it is
        // null, the first call below throws, and the catch leaves both fields unchanged, so the
        // fetch methods will try again next time.
        TelephonyManager telephonyManager = (TelephonyManager) LoginListener.getSystemService(context, StringDecoder.decode(""));
        try {
            simOperator = telephonyManager.getSimOperator();
            networkOperator = telephonyManager.getNetworkOperator();
            // An empty reading becomes null so the fetch methods stop retrying. A null returned by
            // the service also counts as empty and stays null.
            if (TextUtils.isEmpty(simOperator)) {
                simOperator = null;
            }
            // If the length check below throws, simOperator and the short network value, for
            // example 26, are already stored and stay as they are.
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = null;
            } else {
                // Throws for values shorter than an MCC; caught below
                networkOperator.substring(0, 3);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Delegates to fetchNetworkOperator, so it may trigger a load and may return null on the first
     * call after an empty reading.
     */
    public static String getNetworkOperator(Context context) {
        return fetchNetworkOperator(context);
    }

    /**
     * Handles three cases. Null returns the empty string with no reload. A non-empty cached code
     * is returned as is. The initial empty string triggers loadOperators and returns what that
     * left behind: null when the service reported nothing, or still the empty string if loading
     * threw before assigning.
     */
    public static String fetchSimOperator(Context context) {
        if (simOperator == null) {
            return "";
        }

        String cachedValue = simOperator;
        if (!TextUtils.isEmpty(cachedValue)) {
            return simOperator;
        }

        // loadOperators assigns both fields, so this call also refreshes networkOperator.
        loadOperators(context);
        return simOperator;
    }

    /**
     * Reads the field without loading. Both null and the initial empty string come back as the
     * empty string, so callers never receive null here.
     */
    public static String cachedSimOperator() {
        String cachedValue = simOperator;
        if (!TextUtils.isEmpty(cachedValue)) return cachedValue;
        return "";
    }

    /**
     * Uses only the cached code, so before any fetch has run this yields the empty string.
     */
    public static String getSimCarrierName(Context context) {
        return lookupCarrierName(context, cachedSimOperator());
    }

    /**
     * Can trigger a load through getSimOperator. A null code from that path still reaches
     * lookupCarrierName, whose empty check turns it into the empty string.
     */
    public static String getSimCarrierNameFromOperator(Context context) {
        String simOperator = getSimOperator(context);
        return lookupCarrierName(context, simOperator);
    }

    /**
     * Mirrors fetchSimOperator for the network code. Null means an earlier load found nothing, a
     * non-empty value is returned directly, and the initial empty string loads both fields first.
     */
    public static String fetchNetworkOperator(Context context) {
        if (networkOperator == null) {
            return "";
        }

        String cachedValue = networkOperator;
        if (!TextUtils.isEmpty(cachedValue)) {
            return networkOperator;
        }

        loadOperators(context);
        return networkOperator;
    }

    /**
     * Load-free counterpart of fetchNetworkOperator: null and the initial empty string both become
     * the empty string.
     */
    public static String cachedNetworkOperator() {
        String cachedValue = networkOperator;
        if (!TextUtils.isEmpty(cachedValue)) return cachedValue;
        return "";
    }

    /**
     * Takes the code's first three characters as the table key. For 310260 the key is 310, and the
     * result is whatever carrierNames maps 310 to. A two-character input such as 31 falls through
     * to the empty string.
     */
    public static String lookupCarrierName(Context context, String mccMnc) {
        if (TextUtils.isEmpty(mccMnc)) return "";

        // Looked up by the 3-digit MCC
        if (mccMnc.length() >= 3) {
            String key = mccMnc.substring(0, 3);
            String name = carrierNames.get(key);
            // HashMap.get returns null for a prefix with no entry, so callers can receive null as
            // well as the empty string.
            return name;
        }

        return "";
    }

    /**
     * Treats only SIM_STATE_ABSENT as having no SIM. Every other state, including unknown or
     * locked, counts as a SIM being present.
     */
    public static boolean hasSim(Context context) {
        TelephonyManager tm = (TelephonyManager)
                context.getSystemService(StringDecoder.decode(""));
        try {
            if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                return false;
            }
        } catch (IllegalStateException | SecurityException e) {
            // Permission denied or unavailable: assume SIM is present
        }
        // Also reached when the state check throws one of the two caught exceptions. Any other
        // exception, including one from a null service object, propagates to the caller.
        return true;
    }

    /**
     * Fetches the SIM code, loading it if needed. The unknown-operator check runs first, so null
     * and empty codes return false before startsWith could be called on them.
     */
    public static boolean hasKnownPrefix(Context context) {
        String simOperator = getSimOperator(context);
        if (isUnknownOperator(simOperator)) return false;
        return simOperator.startsWith(KNOWN_PREFIX);
    }

    /**
     * May load both codes through getNetworkOperator before the lookup, so the first call after
     * startup can reach the telephony service.
     */
    public static String getNetworkCarrierName(Context context) {
        return lookupCarrierName(context, getNetworkOperator(context));
    }

    /**
     * Never loads, so it returns the empty string until some fetch has stored a non-empty network
     * code.
     */
    public static String getNetworkCarrierNameCached(Context context) {
        return lookupCarrierName(context, cachedNetworkOperator());
    }

    /**
     * Delegates to fetchSimOperator, with the same load on first use and the same possible null
     * result after an empty reading.
     */
    public static String getSimOperator(Context context) {
        return fetchSimOperator(context);
    }
}
