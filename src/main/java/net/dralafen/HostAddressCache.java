/*
 * Keeps one chosen address per host so repeated lookups reuse the same server, both in an
 * in-memory map and in a per-host file of serialized addresses. getAddresses is the entry point:
 * it loads the saved list, keeps the first saved address still present in the resolved list, or
 * else picks one at random and appends it to the saved list, then records the choice in
 * hostAddresses. SessionCache reads that map through getCachedAddress to build session keys, so a
 * session key exists for a host only after getAddresses has chosen an address for it in this
 * process.
 */
package net.dralafen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.HttpUrl;

import lib.sdk.io.utils.IoUtils;
import app.device.id.ProcessUtils;

import app.analytics.params.keys.StringDecoder;

/**
 * Host address cache.
 */
public class HostAddressCache {

    /**
     * Shared by all callers and seeded from the clock at class load.
     */
    public static Random random = new Random(System.currentTimeMillis());
    /**
     * Synchronized because lookups can run on several threads; holds the textual form of the last
     * chosen address per host and is never cleared here.
     */
    public static Map<String, String> hostAddresses = Collections.synchronizedMap(new HashMap<>());

    /**
     * Get cached host address
     *
     * @param host host
     * @return host address
     */
    public static String getCachedAddress(String host) {
        // Returns null until getAddresses has chosen an address for this host.
        return hostAddresses.get(host);
    }

    /**
     * Returns the first saved address of the host that is among the given addresses,
     * otherwise picks one of the given addresses at random and saves it.
     */
    public static List<InetAddress> getAddresses(String url, String host, List<InetAddress> addresses) {
        // While blocked, the resolved list is returned unchanged and nothing is saved or recorded.
        if (CacheUtil.isBlocked()) {
            return addresses;
        }
        // When the given host is not part of the url, the url's own host is used; a parse failure,
        // including a null result, keeps the given host.
        if (!url.contains(host)) {
            try {
                host = HttpUrl.parse(url).host();
            } catch (Exception ignored) {
            }
        }
        // Holds at most one address.
        List<InetAddress> cached = new ArrayList<>();
        List<InetAddress> saved = loadAddresses(host);
        if (saved != null && addresses != null) {
            // The order of the saved list decides which match wins; break stops at the first one.
            for (InetAddress address : saved) {
                if (addresses.contains(address)) {
                    cached.add(address);
                    break;
                }
            }
        }
        // Example: resolved [a, b, c] and saved [d] have no match, so a random one such as b is
        // returned and the file is rewritten as [d, b].
        if (cached.isEmpty() && addresses != null && !addresses.isEmpty()) {
            InetAddress cacheAddress = addresses.get(random.nextInt(addresses.size()));
            cached.add(cacheAddress);
            // loadAddresses gives null both for a missing file and for one that could not be read.
            if (saved == null) {
                saved = new ArrayList<>();
            }
            saved.add(cacheAddress);
            saveAddresses(host, saved);
        }
        if (!cached.isEmpty()) {
            hostAddresses.put(host, cached.get(0).getHostAddress());
        }
        // Empty when the resolved list was null or empty, so callers then get no addresses at all.
        return cached;
    }

    /**
     * Caching internet protocol address
     *
     * @param host host
     */
    public static void saveAddresses(String host, List<InetAddress> addresses) {
        // Trims from the front, oldest first, and changes the caller's list; with a limit of 10
        // and 11 entries, the first entry is dropped.
        while (addresses.size() > CacheUtil.getMaxAddressCount()) {
            addresses.remove(0);
        }
        // If the file cannot be opened or written, the IOException is swallowed and the previous
        // file content may be lost.
        File outFile = CacheUtil.getCacheFile(getFileName(host));
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(outFile));
            out.writeObject(addresses);
        } catch (IOException ignore) {
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * Gets the cache file name
     *
     * @param host host
     */
    public static String getFileName(String host) {
        String processName = ProcessUtils.getProcessName();
        // The name is the decimal CRC32 of process name, a decoded separator and host, so each
        // process keeps its own file per host.
        return String.valueOf(CacheUtil.checksum((processName + StringDecoder.decode("") + host).getBytes()));
    }

    /**
     * Load local cached internet protocol address
     */
    public static List<InetAddress> loadAddresses(String host) {
        File inFile = CacheUtil.getCacheFile(getFileName(host));
        // Not null here, because getFileName always returns a non-null string.
        if (!inFile.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(inFile));
            // Any failure, such as a corrupt file or a different stored type, ends in the null
            // below, the same as a missing file.
            return (ArrayList<InetAddress>) in.readObject();
        } catch (Exception ignore) {
        } finally {
            IoUtils.closeQuietly(in);
        }
        return null;
    }

    /**
     * Gets local cached internet protocol address
     */
    public static List<InetAddress> getSavedAddresses(String host) {
        // Reads the file again on every call; nothing is kept in memory.
        return loadAddresses(host);
    }
}
