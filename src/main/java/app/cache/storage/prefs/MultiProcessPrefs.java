/*
 * A process-wide key/value store kept as a text file of key, separator and value lines, synced
 * across processes by watching the file with FileObserver and reloading it when it changes.
 * Creating the singleton starts a background thread that builds the observer and a separate
 * single-line ID file store, then runs migration and channel loading. Static getters and setters
 * go through CacheFileObserver: reads block until the current load finishes, and writes update the
 * in-memory map and schedule a delayed flush that rewrites the file through a temp file. Several
 * getters fall back to SharedPreferences, and the ID store uses a file lock so only one process
 * creates the ID.
 */
package app.cache.storage.prefs;

import android.content.Context;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.cache.storage.AppInfo;
import app.analytics.params.keys.StringDecoder;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * 支持跨进程通信，FileObserver
 */
public class MultiProcessPrefs {
    /**
     * Created lazily by getObserver with double-checked locking; volatile so other threads see the
     * assigned instance.
     */
    public volatile CacheFileObserver observer;
    /**
     * Holds the single-line ID file store, created lazily by getStore with the same double-checked
     * pattern.
     */
    public volatile SimpleFileStore store;
    /**
     * Resolved once by getCacheDir and shared by the store and observer paths.
     */
    public volatile File cacheDir;

    /**
     * Eager singleton: class initialization runs the constructor, which starts the warm-up thread.
     * Every static helper goes through this instance.
     */
    public static volatile MultiProcessPrefs instance = new MultiProcessPrefs();

    public MultiProcessPrefs() {
        Thread thread = new Thread(StringDecoder.decode("")) {
            @Override
            public void run() {
                // Raised priority makes the warm-up finish sooner, which matters because reads
                // wait in awaitLoaded until the observer's first load completes.
                Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
                // Creating the observer starts the initial file load; getString calls block until
                // that load sets loaded.
                getObserver();
                // Store creation only builds the File handle; the ID itself is read lazily by
                // loadOrCreate.
                getStore();
                // Migration and channel loading run only after the observer and store exist.
                new LoginListener().checkAndMigrate();
                AppInfo.loadChannelInfo();
            }
        };
        ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
    }

    /**
     * Three-level lookup: the observer file, then a SharedPreferences entry, then the persistent
     * ID file. loadOrCreate generates and saves a new ID when the file holds none, so the result
     * is never empty.
     */
    public static String getStringValue() {
        String value = getString(StringDecoder.decode(""), "");
        if(TextUtils.isEmpty(value)) {
            value = AppInfo.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getString(
                    StringDecoder.decode(""), "");
            if(TextUtils.isEmpty(value)) {
                // An empty iv tells loadOrCreate to generate a fresh ID if the file holds none.
                value = getOrCreateId("");
            }
        }
        return value;
    }

    /**
     * Empty or null input is ignored, so an existing entry is never overwritten with a blank.
     */
    public static final void putValue(String value) {
        if(!TextUtils.isEmpty(value)) {
            putString(StringDecoder.decode(""), value);
        }
    }
    
    /**
     * Single-value file store for a persistent ID: the file's first line is the value, and it is
     * cached in memory after the first non-empty read.
     */
    public static class SimpleFileStore {
        public final File file;
        /**
         * Empty means not loaded yet; once it is non-empty it is returned without touching disk.
         */
        public volatile String cachedValue = "";

        public SimpleFileStore(final File file) {
            this.file = file;
        }

        /**
         * Returns only the first line. The result is "" when the file can't be opened and null
         * when the file is empty; callers treat both as missing through TextUtils.isEmpty.
         */
        public final String readFile() {
            String value = "";
            BufferedReader r = null;
            try {
                r = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                value = r.readLine();
            } catch (Exception e) {
            } finally {
                try {
                    if (r != null) {
                        r.close();
                    }
                } catch (Exception e) {
                }
            }
            return value;
        }

        /**
         * Overwrites the whole file with the string's bytes in the platform default charset, with
         * no trailing newline. Failures are swallowed, so callers can't tell whether the write
         * happened.
         */
        public final void writeFile(String v) {
            BufferedOutputStream o = null;
            try {
                o = new BufferedOutputStream(new FileOutputStream(file));
                o.write(v.getBytes());
                o.flush();
            } catch (Exception e) {
            } finally {
                try {
                    if (o != null) {
                        o.close();
                    }
                } catch (IOException e) {
                }
            }
        }

        /**
         * Builds the ID from 10 base-36 characters of 48 random bits, a decoded string, the last 3
         * characters of the prefixed base-36 random seed, the base-36 current time and the base-36
         * CRC32 of the package name. The result is then padded or trimmed to exactly 32
         * characters.
         */
        public final String generateId() {
            StringBuilder sb = new StringBuilder(128);
            SecureRandom random = new SecureRandom();
            byte[] bytes = new byte[6];
            random.nextBytes(bytes);
            long value = 0;
            // Packs the 6 random bytes big-endian into a non-negative long below 2^48; masking
            // with 0xFF stops negative bytes from sign-extending.
            for (int i = 0; i < 6; i++) {
                value <<= 8;
                value |= bytes[i] & 0xFF;
            }
            // Base-36 of a value below 2^48 has at most 10 digits, since 36^10 is about 3.7e15;
            // the first 10 characters of the number followed by the decoded suffix are kept.
            String part = Long.toString(value, 36) + StringDecoder.decode("");
            sb.append(part.substring(0, 10));

            sb.append(StringDecoder.decode(""));
            String vp = Long.toString(AppInfo.getRandomSeed(), 36);
            vp = StringDecoder.decode("") + vp;
            int len = vp.length();
            // Only the last 3 characters survive, so just the low base-36 digits of the seed
            // appear; for example, a seed of 46655 ends in "zzz".
            sb.append(vp.substring(len - 3, len));

            long t = System.currentTimeMillis();
            // Current epoch milliseconds lie between 36^7 and 36^8, so this adds 8 characters.
            sb.append(Long.toString(t, 36));

            String pn = AppInfo.getContext().getPackageName();
            // The decoded fallback name gives the checksum input when the package name is empty.
            if (TextUtils.isEmpty(pn)) {
                pn = StringDecoder.decode("");
            }
            Checksum c = new CRC32();
            byte[] b = pn.getBytes();
            c.update(b, 0, b.length);
            long v = c.getValue();
            // CRC32 is an unsigned 32-bit value, so this adds at most 7 base-36 characters,
            // because 36^7 exceeds 2^32.
            sb.append(Long.toString(v, 36));

            // 补齐或截断为 32 位
            int l = sb.length();
            // When the ID is n characters short, the last n characters of the decoded prefix plus
            // the decimal time are appended; for example, l = 28 takes the last 4 digits of the
            // millisecond time.
            if (l < 32) {
                String tp = StringDecoder.decode("") + t;
                len = tp.length();
                sb.append(tp.substring(len - 32 + l, len));
            } else if (l > 32) {
                // Extra characters are cut, so the result is always exactly 32 long.
                sb.delete(32, l);
            }

            return sb.toString();
        }

        /**
         * Returns the ID, creating it at most once across threads and processes. It checks the
         * in-memory cache, then the file, then re-reads under a monitor and an exclusive lock on a
         * sibling lock file, writing only if the file is still empty. An empty iv means generate
         * one.
         */
        public String loadOrCreate(String iv) {
            if (!TextUtils.isEmpty(cachedValue)) {
                return cachedValue;
            }

            // Unsynchronized fast path; a null from an empty file is stored here but treated as
            // missing.
            cachedValue = readFile();
            if (!TextUtils.isEmpty(cachedValue)) {
                return cachedValue;
            }

            // The monitor serializes threads in this process; the FileChannel lock below
            // serializes processes, since such locks are held per process.
            synchronized (this) {
                if (!TextUtils.isEmpty(cachedValue)) {
                    return cachedValue;
                }
                String v = iv;
                if (TextUtils.isEmpty(v)) {
                    // Generated before locking, so a process that loses the race discards its
                    // candidate and adopts the stored value.
                    v = generateId();
                }
                RandomAccessFile raf = null;
                FileLock lock = null;
                try {
                    raf = new RandomAccessFile(new File(file.getAbsolutePath() + StringDecoder.decode("")), StringDecoder.decode(""));
                    lock = raf.getChannel().lock();
                    // Re-read under the lock because another process may have written between the
                    // unlocked read and acquiring the lock.
                    String prev = readFile();
                    if (!TextUtils.isEmpty(prev)) {
                        v = prev;
                    } else {
                        writeFile(v);
                    }
                } catch (Exception e) {
                    String prev = readFile();
                    if (!TextUtils.isEmpty(prev)) {
                        v = prev;
                    } else {
                        writeFile(v);
                    }
                } finally {
                    if (lock != null) {
                        try {
                            lock.release();
                        } catch (Exception e1) {
                        }
                    }
                    if (raf != null) {
                        try {
                            raf.close();
                        } catch (Exception e1) {
                        }
                    }
                }
                // Set even when writeFile failed, so this process keeps the same ID for its
                // lifetime.
                cachedValue = v;
            }
            return cachedValue;
        }
    }

    /**
     * Same three-level lookup as getStringValue, ending in the generated ID.
     */
    public static String readFallbackValue() {
        String value = getString(StringDecoder.decode(""), "");
        if(TextUtils.isEmpty(value)) {
            value = AppInfo.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getString(
                    StringDecoder.decode(""), "");
            if(TextUtils.isEmpty(value)) {
                value = getOrCreateId("");
            }
        }
        return value;
    }
    
    /**
     * Goes through the singleton's store; the first call may create the store and read or write
     * the file.
     */
    public static String getOrCreateId(String iv) {
        return instance.getStore().loadOrCreate(iv);
    }

    /**
     * getNoBackupFilesDir exists only from API 21, so older releases use getFilesDir; files in the
     * no-backup directory are excluded from automatic backup.
     */
    public final File getBaseDir(Context context, boolean useInternalStorage) {
        if (useInternalStorage || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return context.getFilesDir();
        } else {
            return context.getNoBackupFilesDir();
        }
    }

    /**
     * The directory name is the decimal CRC32 of the package name plus a decoded suffix, so it
     * stays stable for a package; it is created once under double-checked locking.
     */
    public final File getCacheDir() {
        if (cacheDir == null) {
            synchronized (this) {
                if (cacheDir == null) {
                    Context context = AppInfo.getContext();
                    String pn = context.getPackageName() + StringDecoder.decode("");
                    Checksum c = new CRC32();
                    byte[] b = pn.getBytes();
                    c.update(b, 0, b.length);
                    long v = c.getValue();
                    File baseDir = getBaseDir(context, false);
                    File dir = new File(baseDir, String.valueOf(v));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // If mkdirs failed or a regular file holds the name, that file is deleted and
                    // a fixed decoded name is used instead.
                    if (!dir.isDirectory()) {
                        dir.delete();
                        dir = new File(baseDir, StringDecoder.decode(""));
                        dir.mkdirs();
                    }
                    cacheDir = dir;
                }
            }
        }
        return cacheDir;
    }

    /**
     * The file name is the decimal CRC32 of the package name plus its own decoded suffix, inside
     * the cache directory.
     */
    public final SimpleFileStore getStore() {
        if (store == null) {
            synchronized (this) {
                if (store == null) {
                    File dir = getCacheDir();
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    String pn = AppInfo.getContext().getPackageName() + StringDecoder.decode("");
                    Checksum c = new CRC32();
                    byte[] b = pn.getBytes();
                    c.update(b, 0, b.length);
                    long v = c.getValue();
                    File file = new File(dir, String.valueOf(v));
                    store = new SimpleFileStore(file);
                }
            }
        }

        return store;
    }

    /**
     * The watched file is created up front because inotify cannot watch a path that does not
     * exist.
     */
    public final CacheFileObserver getObserver() {
        if (observer == null) {
            synchronized (this) {
                if (observer == null) {
                    File dir = getCacheDir();
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    String pn = AppInfo.getContext().getPackageName() + StringDecoder.decode("");
                    Checksum c = new CRC32();
                    byte[] b = pn.getBytes();
                    c.update(b, 0, b.length);
                    long v = c.getValue();
                    File file = new File(dir, String.valueOf(v));
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException ignored) {
                        }
                    }
                    observer = new CacheFileObserver(file);
                }
            }
        }

        return observer;
    }
    /**
     * Key under which addHistory keeps a delimited list of IDs.
     */
    public static final String historyKey = StringDecoder.decode("");

    /**
     * Empty; calling it only forces class initialization, which creates the singleton and starts
     * the warm-up.
     */
    public static void warmUp() {
    }
    
    
    /**
     * Numbers are stored as decimal strings in the text file; getLong parses them back.
     */
    public static void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public static void putInt(int value) {
        putInt(StringDecoder.decode(""), value);
    }

    /**
     * The class-level lock serializes callers of this method only; the other put methods don't
     * take it.
     */
    public static synchronized void putLocked(String value) {
        if (!TextUtils.isEmpty(value)) {
            putString(StringDecoder.decode(""), value);
        }
    }

    public static void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    /**
     * Zero and negative values are skipped.
     */
    public static void putLong(long value) {
        if (value > 0) {
            putLong(StringDecoder.decode(""), value);
        }
    }
    
    /**
     * Narrowing cast: values outside the int range wrap, so 4294967297 becomes 1.
     */
    public static int getInt(String key, long decrId) {
        return (int) getLong(key, decrId);
    }

    /**
     * A missing key gives "", which fails to parse, so def is returned; the same happens for any
     * non-numeric stored text.
     */
    public static long getLong(String key, long def) {
        String str = instance.getObserver().get(key, "");
        try {
            def = Long.parseLong(str);
        } catch (Exception ignored) {
        }
        return def;
    }

    /**
     * Returns null rather than an empty array when no history exists.
     */
    public static String[] getHistory() {
        String history = getString(historyKey, null);
        if (TextUtils.isEmpty(history)) {
            return null;
        }
        return history.split(StringDecoder.decode(""));
    }

    /**
     * Returns false for an empty id or one already in the list; otherwise it appends the id and
     * keeps at most 5 entries.
     */
    public static boolean addHistory(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        String history = getString(historyKey, null);
        if (!TextUtils.isEmpty(history)) {
            String[] ids = history.split(StringDecoder.decode(""));
            for (String item : ids) {
                if (TextUtils.equals(id, item)) {
                    return false;
                }
            }
            // Under 5 entries the id is simply appended after the delimiter.
            if (ids.length < 5) {
                id = history + StringDecoder.decode("") + id;
            } else {
                // 保留第一条和最近三条，再加上新记录
                String[] latest = new String[5];
                // Example: with stored ids a,b,c,d,e, adding f gives a,c,d,e,f, which is the first
                // entry, the last three, then the new one.
                latest[0] = ids[0];
                latest[4] = id;
                System.arraycopy(ids, ids.length - 3, latest, 1, 3);
                StringBuilder sb = new StringBuilder();
                for (String entry : latest) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(""));
                    }
                    sb.append(entry);
                }
                id = sb.toString();
            }
        }
        putString(historyKey, id);
        return true;
    }

    /**
     * Each of these put helpers writes a non-empty value under a decoded key; empty or null input
     * leaves the stored entry untouched.
     */
    public static void putPrimary(String value) {
        if (!TextUtils.isEmpty(value)) {
            putString(StringDecoder.decode(""), value);
        }
    }

    public static void putSecondary(String value) {
        if (!TextUtils.isEmpty(value)) {
            putString(StringDecoder.decode(""), value);
        }
    }

    public static void putBackup(String value) {
        if (!TextUtils.isEmpty(value)) {
            putString(StringDecoder.decode(""), value);
        }
    }

    public static void putThird(String value) {
        if (!TextUtils.isEmpty(value)) {
            putString(StringDecoder.decode(""), value);
        }
    }

    public static void putOther(String value) {
        if (!TextUtils.isEmpty(value)) {
            putString(StringDecoder.decode(""), value);
        }
    }

    /**
     * Checks only the observer file; SharedPreferences is not consulted.
     */
    public static boolean isKeyMissing() {
        return !containsKey(StringDecoder.decode(""));
    }

    /**
     * A zero or missing value falls through to getLongFromKey only when hasStoredValue finds a
     * string in the file or in SharedPreferences.
     */
    public static long getLongWithFallback() {
        long value = getLong(StringDecoder.decode(""), 0L);
        if (value == 0) {
            if (hasStoredValue()) {
                value = getLongFromKey();
            }
        }
        return value;
    }

    /**
     * Blocks until the observer's current load finishes, because get waits in awaitLoaded.
     */
    public static String getString(String key, String def) {
        return instance.getObserver().get(key, def);
    }

    /**
     * Memory is updated at once; the disk write is deferred by about 500 ms through the observer's
     * handler.
     */
    public static void putString(String key, String value) {
        instance.getObserver().put(key, value);
    }

    /**
     * Writes the joined list only when the key is absent, so a later list never replaces an
     * earlier one; null or empty lists are skipped.
     */
    public static void putJoinedList(List<String> packages) {
        if (packages != null && !packages.isEmpty()) {
            if (!containsKey(StringDecoder.decode(""))) {
                StringBuilder v = new StringBuilder();
                boolean first = true;
                for (String p : packages) {
                    if (first) {
                        first = false;
                    } else {
                        v.append(StringDecoder.decode(""));
                    }
                    v.append(p);
                }
                putString(StringDecoder.decode(""), v.toString());
            }
        }
    }

    /**
     * Stored as the number 1 or 0 through putLong.
     */
    public static void putFlag(boolean interrupted) {
        putLong(StringDecoder.decode(""), interrupted ? 1 : 0);
    }

    public static boolean containsKey(String key) {
        return instance.getObserver().contains(key);
    }

    /**
     * True only when both the file entry and the SharedPreferences fallback are empty.
     */
    public static boolean isValueEmpty() {
        String value = getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(value)) {
            value = AppInfo.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                    .getString(StringDecoder.decode(""), "");
        }
        return TextUtils.isEmpty(value);
    }

    public static final String getStoredString() {
        String value = getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(value)) {
            value = AppInfo.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                    .getString(StringDecoder.decode(""), "");
        }
        return value;
    }

    /**
     * Tries four sources in order: the observer file, two SharedPreferences lookups, then the
     * channel read from the APK by ApkUtils; the first non-empty value wins.
     */
    public static String getChannel() {
        String channel = getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(channel)) {
            Context context = AppInfo.getContext();
            channel = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                    .getString(StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(channel)) {
                channel = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                        .getString(StringDecoder.decode(""), "");
            }

            if (TextUtils.isEmpty(channel)) {
                channel = ApkUtils.readChannel(AppInfo.getContext());
            }
        }
        return channel;
    }

    
    public static long getLongFromKey() {
        long value = getLong(StringDecoder.decode(""), 0L);
        return value;
    }

    /**
     * A zero or missing value in the file falls back to a long in SharedPreferences.
     */
    public static long getLongPref() {
        long value = getLong(StringDecoder.decode(""), 0L);
        if (value == 0) {
            value = AppInfo.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                    .getLong(StringDecoder.decode(""), 0L);
        }
        return value;
    }

    /**
     * -1 means missing or unparseable.
     */
    public static int getIntPref() {
        int value = getInt(StringDecoder.decode(""), -1L);
        return value;
    }

    public static PrefsSnapshot createSnapshot() {
        return snapshot(true);
    }

    /**
     * Each of the three puts restarts the same 500 ms flush timer, so all three reach disk in one
     * flush.
     */
    public static void putSnapshot(String value, long firstTime, long lastTime) {
        putString(StringDecoder.decode(""), value);
        putLong(StringDecoder.decode(""), firstTime);
        putLong(StringDecoder.decode(""), lastTime);
    }

    /**
     * Outside debug mode the result is always true. In debug mode a stored 1 checks the channel
     * suffix and the manufacturer, and 0 never refreshes. Any other value, including a missing one
     * read as -1, refreshes only when a stored time is more than 15 minutes old.
     */
    public static boolean needsRefresh() {
        if (!AppInfo.isDebugMode()) {
            return true;
        }

        long value = getLong(StringDecoder.decode(""), -1L);
        if (value == 1) {
            return !ApkUtils.readChannel(AppInfo.getContext()).endsWith(StringDecoder.decode(""))
                    || StringDecoder.decode("").equalsIgnoreCase(
                    Build.MANUFACTURER);
        } else if (value == 0) {
            return false;
        } else {
            long time = getLong(StringDecoder.decode(""), 0L);
            if (time > 0) {
                long time0 = System.currentTimeMillis();
                // 15 * 60 * 1000 = 900000 ms.
                if (time0 - time > 15 * 60 * 1000) {
                    boolean refresh = !ApkUtils.readChannel(AppInfo.getContext()).endsWith(StringDecoder.decode(""))
                            || StringDecoder.decode("").equalsIgnoreCase(
                            Build.MANUFACTURER);
                    if (AppInfo.isAppActive()) {
                        // The flag is written only while the app is active; the returned refresh
                        // result is the same either way.
                        putFlag(true);
                    }
                    return refresh;
                }
            }
        }
        return false;
    }

    /**
     * Same two-level lookup as isValueEmpty, with the result inverted.
     */
    public static boolean hasStoredValue() {
        String value = getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(value)) {
            value = AppInfo.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                    .getString(StringDecoder.decode(""), "");
        }
        return !TextUtils.isEmpty(value);
    }

    public static List<String> readChannelList() {
        return ApkUtils.readChannelList(AppInfo.getContext());
    }

    /**
     * Reads three entries into an immutable holder; missing or unparseable times become 0.
     */
    public static PrefsSnapshot snapshot(boolean withSev) {
        String value = getString(StringDecoder.decode(""), "");
        long firstTime = getLong(StringDecoder.decode(""), 0L);
        long lastTime = getLong(StringDecoder.decode(""), 0L);
        return new PrefsSnapshot(value, firstTime, lastTime);
    }

    /**
     * Keeps an in-memory map that mirrors the file, reloads it when the file changes and writes
     * local changes back after a delay. pendingRemovals records the values that put replaced since
     * the last flush; flush uses it to decide whether a write is needed.
     */
    public static class CacheFileObserver extends FileObserver {
        public final File file;
        /**
         * Each line is split into key and value at the first occurrence of this string.
         */
        public final String separator = StringDecoder.decode("");
        public final Object lock = new Object();

        /**
         * Guarded by lock and replaced as a whole on reload.
         */
        public Map<String, String> values;
        /**
         * Maps each key to the previous values put replaced since the last flush; keys listed here
         * keep their local value across a reload.
         */
        public Map<String, Set<String>> pendingRemovals;
        /**
         * False while a load is in flight; readers wait on lock until loadFromFile sets it.
         */
        public boolean loaded = false;
        public final Handler handler;

        public CacheFileObserver(File file) {
            // Watches content writes, attribute changes, renames onto the path and creation, so a
            // file replaced by another process's rename also triggers a reload.
            super(file.getAbsolutePath(), FileObserver.MODIFY | FileObserver.ATTRIB | FileObserver.MOVED_TO | FileObserver.CREATE);
            this.file = file;
            values = new HashMap<>(10);
            pendingRemovals = new HashMap<>(10);
            // Message 100 runs a flush and 101 a reload, both on the looper that getLooper
            // returns.
            handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 100:
                            flushInBackground();
                            break;
                        case 101:
                            startLoading();
                            break;
                        default:
                            break;
                    }
                }
            };
            // Loading starts before watching; reads block until this first load completes.
            startLoading();
            startWatching();
        }

        @Override
        public void onEvent(int e, @Nullable String path) {
            // Masking with ALL_EVENTS strips flag bits before the event type is matched.
            switch (e & FileObserver.ALL_EVENTS) {
                case FileObserver.MODIFY:
                case FileObserver.ATTRIB:
                case FileObserver.MOVED_TO:
                case FileObserver.CREATE:
                    // The delay is between 200 and 1200 ms; for example, a clock ending in 500
                    // gives 700 ms. Removing the pending 101 first merges a burst of events into
                    // one reload.
                    long delay = System.currentTimeMillis() % 1001 + 200;
                    handler.removeMessages(101);
                    handler.sendEmptyMessageDelayed(101, delay);
                    break;
                default:
                    break;
            }
        }

        /**
         * Parses key, separator and value lines and skips lines without a separator; a later
         * duplicate key overwrites an earlier one. A read error discards everything parsed.
         */
        public final void loadFromFile() {
            int sl = separator.length();
            Map<String, String> map = new HashMap<>(10);
            BufferedReader r = null;
            try {
                r = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String str;
                while ((str = r.readLine()) != null) {
                    int idx = str.indexOf(separator);
                    if (idx < 0) {
                        continue;
                    }
                    String key = str.substring(0, idx);
                    // Everything after the first separator is the value, so values may themselves
                    // contain the separator.
                    String value = str.substring(idx + sl, str.length());
                    map.put(key, value);
                }
            } catch (Exception e) {
                map.clear();
            } finally {
                try {
                    if (r != null) {
                        r.close();
                    }
                } catch (Exception e) {
                }
            }

            // An empty or unreadable file leaves the current map unchanged, so a failed read
            // doesn't wipe values.
            if (map.size() > 0) {
                synchronized (lock) {
                    // Unflushed local puts win over disk contents: each key in pendingRemovals is
                    // copied from the old map into the new one.
                    for (String key : pendingRemovals.keySet()) {
                        map.put(key, values.get(key));
                    }
                    values.clear();
                    values = map;
                }
            }
            // Set even when the load failed, so awaitLoaded doesn't hang on a bad file.
            synchronized (lock) {
                loaded = true;
                lock.notifyAll();
            }
        }

        /**
         * State is copied under lock and the disk I/O runs outside it, so put isn't blocked by the
         * write.
         */
        public final void flush() {
            Map<String, String> copy;
            Map<String, Set<String>> copy2;
            synchronized (lock) {
                copy = new HashMap<>(values);
                copy2 = new HashMap<>(pendingRemovals);
                pendingRemovals.clear();
            }

            StringBuilder sb = new StringBuilder(2048);
            boolean hasRemove = false;
            for (Map.Entry<String, String> entry : copy.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // The set holds values replaced since the last flush. Removing the current value
                // leaves it non-empty only if the key really changed; for example, putting "a"
                // over "a" leaves it empty, while putting "a" over "b" leaves {"b"} and forces a
                // write.
                Set<String> set = copy2.get(key);
                if (set != null && set.size() > 0) {
                    set.remove(value);
                    if (set.size() > 0) {
                        set.clear();
                        hasRemove = true;
                    }
                }
                sb.append(key).append(separator).append(value).append('\n');
            }

            // 没有值发生变化时不回写文件
            if (!hasRemove) {
                return;
            }

            // Watching stops so this process's own write doesn't schedule a reload.
            stopWatching();

            // Data goes to a sibling temp file first and replaces the real file only after a
            // complete write, so a partial write never overwrites the old contents.
            File f = new File(file.getAbsoluteFile() + StringDecoder.decode(""));
            boolean writed = false;
            BufferedOutputStream o = null;
            try {
                o = new BufferedOutputStream(new FileOutputStream(f));
                o.write(sb.toString().getBytes());
                o.flush();
                writed = true;
            } catch (Exception e) {
            } finally {
                try {
                    if (o != null) {
                        o.close();
                    }
                } catch (IOException e) {
                    writed = false;
                }
            }

            copy.clear();

            if (writed) {
                if (f.exists()) {
                    file.delete();
                    f.renameTo(file);
                }
            } else {
                // After a failed write the temp file is removed and the original file stays as it
                // was.
                f.delete();
            }

            // Watching resumes whether or not the write succeeded.
            startWatching();
        }

        /**
         * Probes two decoded class names and sleeps 200 ms if either is missing, then returns the
         * main looper. A dedicated handler thread is started only if that call throws.
         */
        public final Looper getLooper() {
            Looper ls;
            try {
                Class.forName(StringDecoder.decode(""));
                Class.forName(StringDecoder.decode(""));
            } catch (Throwable t) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e1) {
                }
            }
            try {
                ls = Looper.getMainLooper();
            } catch (Throwable e) {
                ShadowHandlerThread ht = new ShadowHandlerThread(StringDecoder.decode(""), StringDecoder.decode(""));
                ShadowThread.setThreadName(ht, StringDecoder.decode(""));
                ht.start();
                ls = ht.getLooper();
            }
            return ls;
        }

        /**
         * Blocks until loaded, which can include waiting on a reload triggered by another
         * process's write.
         */
        public String get(String key, String defaultValue) {
            awaitLoaded();
            synchronized (lock) {
                String ret = values.get(key);
                return ret != null ? ret : defaultValue;
            }
        }

        public boolean contains(String key) {
            awaitLoaded();
            synchronized (lock) {
                return values.containsKey(key);
            }
        }

        /**
         * Each flush runs on a new thread, so the looper thread never does the file I/O.
         */
        public final void flushInBackground() {
            Thread t = new Thread(ShadowThread.makeThreadName(StringDecoder.decode(""),
                    StringDecoder.decode(""))) {
                @Override
                public void run() {
                    flush();
                }
            };
            ShadowThread.setThreadName(t, StringDecoder.decode(""));
            t.start();
        }

        /**
         * Interrupts are swallowed and the wait continues until loaded becomes true.
         */
        public final void awaitLoaded() {
            synchronized (lock) {
                while (!loaded) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }

        /**
         * Clearing loaded first makes any get or contains issued after this call wait for the
         * fresh data.
         */
        public final void startLoading() {
            synchronized (lock) {
                loaded = false;
            }
            Thread t = new Thread(ShadowThread.makeThreadName(StringDecoder.decode(""),
                    StringDecoder.decode(""))) {
                @Override
                public void run() {
                    loadFromFile();
                }
            };
            ShadowThread.setThreadName(t, StringDecoder.decode(""));
            t.start();
        }

        /**
         * Records the replaced value, or a decoded placeholder when the key was absent, so flush
         * can tell the entry changed and a reload before the flush keeps this value.
         */
        public void put(String key, String value) {
            synchronized (lock) {
                Set<String> set = pendingRemovals.get(key);
                if (set == null) {
                    set = new HashSet<>(4);
                    pendingRemovals.put(key, set);
                }
                String old = values.remove(key);
                set.add(old != null ? old : StringDecoder.decode(""));

                values.put(key, value);
            }

            // Each put restarts a 500 ms timer, so a burst of puts produces one flush after the
            // last one.
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 500);
        }
    }

    /**
     * Immutable holder for the three values that snapshot reads.
     */
    public static class PrefsSnapshot {
        public final String value;
        public final long firstTime;
        public final long lastTime;

        public PrefsSnapshot(String value, long firstTime, long lastTime) {
            this.value = value;
            this.firstTime = firstTime;
            this.lastTime = lastTime;
        }
    }
}
