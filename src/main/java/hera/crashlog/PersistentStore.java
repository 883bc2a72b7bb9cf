/*
 * Packs crash data into one in-memory zip for backup. It gathers files written under a root
 * directory plus in-memory files and key-value pairs. Per-prefix filter strategies can replace a
 * file with a report cached in SharedPreferences instead of zipping it. Cache keys come from a
 * hash of the throwable's top stack frames and/or a hash of the file content.
 * createBackupWithFiles records those hashes in metadata, and restoreBackup reads them back to
 * store the given hash for each matching entry. For parcels, only a path crosses; the object
 * itself is written to storeFile with Java serialization.
 */
package hera.crashlog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.zalronor.crash.HeraStore;

import core.crash.collect.info.CachedLogger;
import core.crash.collect.info.MemInfo;

import hera.util.FileUtils;

import backup.io.BackupResult;

import core.base.collect.io.Streams;

import app.analytics.params.keys.StringDecoder;

/**
 * Serves as both a Parcelable and a HeraStore; its memory store and file store are inner-class
 * instances tied to this object and its rootDir.
 */
public class PersistentStore implements Parcelable, HeraStore {
    
    public final File rootDir;
    /**
     * Maps a file-name prefix to how its cached reports are keyed. It is a HashMap, so when
     * several prefixes match one name the order in which they are tried is unspecified.
     */
    public Map<String, FilterStrategy> filterStrategies = new HashMap<>();
    /**
     * Holds file name to content hash for filtered files that found no cached report, plus the
     * error's stack key under one fixed name; restoreBackup reads both back.
     */
    public Map<String, String> metadata = new HashMap<>();
    public final MapMemoryStore memoryStore;
    public final DirectFileStore fileStore;
    @NonNull public final File storeFile;
    /**
     * Holds the throwable whose top stack frames keyOf hashes into the stack key; null means no
     * stack key exists.
     */
    @Nullable public final Throwable error;

    /**
     * Tries each prefix that name starts with and looks up a cached report. STACK uses only the
     * stack key; other strategies also pass the content hash. It stops at the first prefix
     * yielding a report and returns a fixed string plus that prefix, paired with the report.
     * Otherwise it returns null, and if a strategy matched and a hash was computed, stores the
     * hash in metadata under name. Example: "log_1" with prefix "log_" as ANY and nothing cached
     * gives metadata["log_1"] = its hash, then null.
     */
    private Pair<String, String> applyFilter(Context context, String name, Object fileOrContent, String key) {
        String version = null;
        String report = null;
        String filteredVersion = null;
        FilterStrategy filteredFs = null;
        for (String fp : filterStrategies.keySet()) {
            if (name.startsWith(fp)) {
                FilterStrategy fs = filterStrategies.get(fp);
                if (fs != null) {
                    filteredFs = fs;
                    if (fs == FilterStrategy.STACK) {
                        report = StoreUtils.readValue(context, fp, key, null, FilterStrategy.STACK);
                    } else {
                        if (version == null) {
                            // Computes the content hash at most once per call even when several
                            // non-STACK prefixes match. A File is read to a string before hashing;
                            // a byte array is hashed directly.
                            if (fileOrContent instanceof File) version = FileUtils.hash(StoreUtils.fileToString((File)fileOrContent));else version = StoreUtils.hashOf((byte[]) fileOrContent);
                        }
                        report = StoreUtils.readValue(context, fp, key, version, fs);
                    }
                }
                // Because of the break below, when a report is found this is the prefix that
                // produced it.
                filteredVersion = fp;
                if (report != null) break;
            }
        }

        if (report != null) {
            String newFileName = StringDecoder.decode("") + filteredVersion;
            return Pair.create(newFileName, report);
        } else {
            // A match only by STACK prefixes leaves version null, so nothing is recorded for this
            // name.
            if (filteredFs != null && version != null) {
                metadata.put(name, version);
            }
            return null;
        }
    }

    /**
     * Returns the text after the last '/'. With no slash, lastIndexOf gives -1, so i is 0 and the
     * whole path comes back. Example: "a/b/c.txt" gives i = 4 and "c.txt". A path ending in '/'
     * maps to toEntryName("") instead.
     */
    private String baseName(String path) {
        if (path == null) return null;
        try {
            int i = path.lastIndexOf('/') + 1;
            if (i == path.length()) {
                return toEntryName("");
            }

            return path.substring(i);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Static accessor that the inner DirectFileStore uses to resolve names against the outer
     * instance's root.
     */
    public static File rootDirOf(PersistentStore s) {
        return s.rootDir;
    }

    /**
     * Prefixes every zip entry name with one fixed string; null stays null.
     */
    private String toEntryName(String path) {
        if (path == null) return null;
        return StringDecoder.decode("") + path;
    }

    public File getRootDir() {
        return rootDir;
    }

    /**
     * Creates rootDir with its parents when absent, so DirectFileStore can write into it at once.
     */
    public PersistentStore(@NonNull File rootDir, @NonNull File storeFile, @Nullable Throwable e) {
        this.storeFile = storeFile;
        this.memoryStore = new MapMemoryStore();
        this.fileStore = new DirectFileStore();
        this.rootDir = rootDir;
        if (!rootDir.exists())
            rootDir.mkdirs();
        error = e;
    }
    
    /**
     * Zips only in-memory files and values; files under rootDir are left out.
     */
    public BackupResult createBackup(Context context) throws IOException {
        return createBackupWithFiles(context, false);
    }

    /**
     * Writes entries in a set order. First comes a header entry whose comment carries the stack
     * key. Then, if b is true, each non-empty file in rootDir. Then each non-empty in-memory file.
     * Last comes the serialized values. A file that a cached report replaces is not zipped; the
     * report goes into the memory values instead. The result holds both the whole archive and the
     * serialized-values bytes.
     */
    public BackupResult createBackupWithFiles(Context context, boolean b) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zipOutputStream = new ZipOutputStream(out);
        ZipEntry ze = new ZipEntry(toEntryName(StringDecoder.decode("")));
        // Yields null when error is null or has no frames; that null is passed on as the stack key
        // to every filter lookup.
        String version = StoreUtils.keyOf(error);
        if (version != null) {
            ze.setComment(StringDecoder.decode("") + version);
            metadata.put(StringDecoder.decode(""), version);
        }
        // Opens the header entry with no data; the next putNextEntry closes it.
        zipOutputStream.putNextEntry(ze);

        boolean hasAtLeastOneLog = false;
        boolean hasMemoryInfo = false;
        if (b) {
            // listFiles returns null when rootDir is not a readable directory, which skips the
            // disk files.
            File[] files = rootDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Skips zero-length files entirely, so they neither set the flags nor reach
                    // the filter.
                    if (file.length() > 0) {
                        String fileName = file.getName();
                        boolean isMemoryInfo = MemInfo.isMemoryInfo(fileName);
                        if (isMemoryInfo) {
                            hasMemoryInfo = true;
                        }

                        if (CachedLogger.isLogFile(fileName)) {
                            hasAtLeastOneLog = true;
                        }

                        // When applyFilter returns a report, continue keeps the file's bytes out
                        // of the archive.
                        Pair<String, String> filterReports = applyFilter(context, fileName, file, version);
                        if (filterReports != null) {
                            memoryStore.putValue(filterReports.first, filterReports.second);
                            continue;
                        }
                        zipOutputStream.putNextEntry(new ZipEntry(toEntryName(fileName)));
                        FileUtils.copy(new FileInputStream(file), zipOutputStream);
                        zipOutputStream.closeEntry();
                    }
                }
            }
        }

        // Adds the derived flag values only when this value was already put; the last of them
        // depends on whether it contains a given substring.
        String retraceMapId = memoryStore.getValue(StringDecoder.decode(""));
        if (retraceMapId != null) {
            memoryStore.putValue(StringDecoder.decode(""),
                    hasAtLeastOneLog ? StringDecoder.decode("")
                            : StringDecoder.decode(""));
            memoryStore.putValue(StringDecoder.decode(""),
                    hasMemoryInfo ? StringDecoder.decode("")
                            : StringDecoder.decode(""));
            if (retraceMapId.contains(StringDecoder.decode(""))) {
                memoryStore.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                memoryStore.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }

        // filesOf returns the live fileBytes map, not a copy.
        Map<String, byte[]> securityGuardFiles = MapMemoryStore.filesOf(this.memoryStore);
        for (String filename : securityGuardFiles.keySet()) {
            byte[] bytes = securityGuardFiles.get(filename);
            if (bytes == null) continue;
            if (bytes.length == 0) continue;
            // Applies the same filter rule to in-memory files; empty or null arrays are skipped
            // first.
            Pair<String, String> filterReports = applyFilter(context, filename, bytes, version);
            if (filterReports != null) {
                memoryStore.putValue(filterReports.first, filterReports.second);
                continue;
            }
            zipOutputStream.putNextEntry(new ZipEntry(toEntryName(filename)));
            zipOutputStream.write(bytes);
            zipOutputStream.closeEntry();
        }

        // adds the serialized values to the stored files
        MapMemoryStore.snapshotOf(memoryStore);
        // Since securityGuardFiles is the live fileBytes map, an entry that snapshotOf just stored
        // through putFile is visible to this lookup.
        byte[] reports = securityGuardFiles.get(StringDecoder.decode(""));
        zipOutputStream.putNextEntry(new ZipEntry(toEntryName(StringDecoder.decode(""))));
        zipOutputStream.write(reports);
        zipOutputStream.closeEntry();
        zipOutputStream.flush();
        zipOutputStream.close();
        // Reads the bytes only after close(), because closing the zip stream writes the archive's
        // central directory.
        byte[] originalBackup = out.toByteArray();
        return new BackupResult(originalBackup, reports);
    }

    /**
     * Reads no entry data and recreates no files; it walks entry names only. For each entry whose
     * base name starts with a filter prefix, it writes hash into that prefix's preferences. The
     * keys come from the stack key and the per-file content hash saved in metadata by an earlier
     * backup. An IOException or SecurityException ends the walk quietly, but writes already
     * committed stay.
     */
    public void restoreBackup(@NonNull Context context, byte[] b, @NonNull String hash) {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(b);
        ZipInputStream zipInputStream = new ZipInputStream(byteArrayInputStream);
        ZipEntry entry;
        try {
            String canonicalPath = context.getFilesDir().getCanonicalPath();
            String version = metadata.get(StringDecoder.decode(""));
            while ((entry = zipInputStream.getNextEntry()) != null) {
                File file = new File(canonicalPath, entry.getName());
                // A name that resolves outside the app files dir, such as "../x", throws here. The
                // catch below then stops processing of all remaining entries.
                if (!file.getCanonicalPath().startsWith(canonicalPath)) {
                    throw new SecurityException(StringDecoder.decode("") + entry.getName());
                }
                String fileName = baseName(entry.getName());
                // reportId is null when no hash was recorded for this name, as after a STACK-only
                // match or a found report. writeValue then drops the content-keyed part.
                String reportId = metadata.get(fileName);
                // Every matching prefix gets a write, unlike applyFilter, which stops at the first
                // report found.
                for (String filterPrefix : filterStrategies.keySet()) {
                    if (fileName.startsWith(filterPrefix)) {
                        FilterStrategy fs = filterStrategies.get(filterPrefix);
                        Log.v(StringDecoder.decode(""), StringDecoder.decode("") + fs + StringDecoder.decode("") + fileName);
                        StoreUtils.writeValue(context, filterPrefix, version, reportId, fs, hash);
                    }
                }
            }
        } catch (IOException | SecurityException ignored) {
        } finally {
            FileUtils.close(zipInputStream);
            FileUtils.close(byteArrayInputStream);
        }
    }

        @Override
        public int describeContents () {
            return 0;
        }
        
        /**
         * Puts only storeFile's absolute path into the parcel. The object itself is written with
         * ObjectOutputStream to that file, replacing its content, after creating parent
         * directories. An IOException is logged, yet the path has already been written to the
         * parcel.
         */
        @Override
        
        public void writeToParcel (Parcel dest,int flags){
            ObjectOutputStream output = null;
            try {
                String path = storeFile.getAbsolutePath();
                dest.writeString(path);
                File df = new File(path);
                df.getParentFile().mkdirs();
                output = new ObjectOutputStream(new FileOutputStream(df));
                output.writeObject(this);
            } catch (IOException e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            } finally {

                Streams.closeQuietly(output);
            }
        }

        /**
         * Deletes rootDir through FileUtils.deleteDir; an IOException is swallowed, so the
         * directory may remain in part.
         */
        public void deleteRootDir () {
            try {
                FileUtils.deleteDir(rootDir);
            } catch (IOException ignored) {

            }
        }

        /**
         * Rebuilds the store by reading the path from the parcel and deserializing the file it
         * names. On an I/O or class error it returns null, so callers must handle null.
         */
        public static final Parcelable.Creator<PersistentStore> CREATOR = new Parcelable.Creator<PersistentStore>() {
            @Override
            public PersistentStore createFromParcel (Parcel in){
                PersistentStore persistentStore = null;

                String path = in.readString();
                ObjectInputStream inputStream = null;
                try {
                    inputStream = new ObjectInputStream(new FileInputStream(path));
                    persistentStore = (PersistentStore) inputStream.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    Streams.closeQuietly(inputStream);
                }
                return persistentStore;
            }

            @Override
            public PersistentStore[] newArray (int size){
                return new PersistentStore[size];
            }
        };

        /**
         * Returns the same instance each time, so values put through it appear in later backups.
         */
        @Override
        public MemoryStore getMemoryStore () {
            return memoryStore;
        }

        @Override
        public FileStore getFileStore () {
            return fileStore;
        }

        /**
         * A null strategy removes the prefix; a non-null one replaces any earlier strategy for the
         * same prefix.
         */
        @Override
        public void setFilterStrategy (String fileNamePrefix, FilterStrategy fs){
            if (fs == null)
                this.filterStrategies.remove(fileNamePrefix);
            else
                this.filterStrategies.put(fileNamePrefix, fs);
        }

        /**
         * Keeps files as byte arrays and string values in a LinkedHashMap. Insertion order
         * therefore decides the order of the general key=value pairs in serializeValues.
         */
        @VisibleForTesting
        public class MapMemoryStore implements MemoryStore {
            public Map<String, byte[]> fileBytes = new HashMap<>();
            public Map<String, String> values = new LinkedHashMap<>();

            private Map<String, byte[]> getFiles() {
                return fileBytes;
            }

            @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
            public byte[] serializeValues() {
                StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                String traceId = values.get(StringDecoder.decode(""));
                if (traceId != null) {
                    sb.append(StringDecoder.decode(""));
                    sb.append(traceId);
                    sb.append(StringDecoder.decode(""));
                }
                traceId = values.get(StringDecoder.decode(""));
                if (traceId != null) {
                    sb.append(StringDecoder.decode(""));
                    sb.append(traceId);
                    sb.append(StringDecoder.decode(""));
                }
                traceId = values.get(StringDecoder.decode(""));
                if (traceId != null) {
                    sb.append(StringDecoder.decode(""));
                    sb.append(traceId);
                    sb.append(StringDecoder.decode(""));
                }
                // Skips four keys here because they are written in fixed positions outside this
                // loop.
                for (String key : values.keySet()) {
                    String value = values.get(key);
                    if (key.equals(StringDecoder.decode("")) || key.equals(
                            StringDecoder.decode("")) || key.equals(StringDecoder.decode("")) || key.equals(
                            StringDecoder.decode(""))) continue;
                    sb.append(key);
                    sb.append('=');
                    sb.append(value);
                    // Removes only one trailing newline, so the separator follows the value
                    // directly.
                    if (sb.charAt(sb.length() - 1) == '\n') {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    sb.append(value != null && value.length() >= 15 ? StringDecoder.decode("")
                            : StringDecoder.decode(""));
                }
                traceId = values.get(StringDecoder.decode(""));
                if (traceId != null) {
                    sb.append(StringDecoder.decode(""));
                    sb.append(traceId);
                    sb.append('\n');
                }
                // strip trailing separators before closing
                while (true) {
                    int i = sb.length() - 1;
                    // Keeps deleting while the last char is '\n', or ',' at an index above 0.
                    // Example: "x=1,\n" loses '\n', then ',', giving "x=1}".
                    if ((i <= 0 || sb.charAt(i) != ',') && sb.charAt(i) != '\n') {
                        return sb.append('}').toString().getBytes(Charset.forName(StringDecoder.decode("")));
                    }
                    sb.deleteCharAt(i);
                }
            }

            /**
             * Holds this store's lock while it copies fileBytes and adds the serialized values to
             * the copy. It also stores them into fileBytes through putFile, which applies the size
             * cap to that stored copy.
             */
            private Map<String, byte[]> snapshotFiles() {
                synchronized (this) {
                    Map<String, byte[]> result = new HashMap<>(fileBytes);
                    result.put(StringDecoder.decode(""), serializeValues());
                    putFile(StringDecoder.decode(""), serializeValues());
                    return result;
                }
            }

            public static Map snapshotOf(MapMemoryStore s) {
                return s.snapshotFiles();
            }

            public static Map filesOf(MapMemoryStore s) {
                return s.getFiles();
            }

            @Override
            public byte[] getFile(String fileName) {
                return fileBytes.get(fileName);
            }

            @Override
            public String getValue(String traceId) {
                return values.get(traceId);
            }

            @Override
            public void putFile(String fileName, File file) throws FileNotFoundException {
                putFile(fileName, new FileInputStream(file));
            }

            @Override
            public void putFile(String fileName, @NonNull InputStream inputStream) {
                ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
                FileUtils.copy(inputStream, byteOutputStream);
                putFile(fileName, byteOutputStream.toByteArray());
            }

            @Override
            public void putFile(String fileName, String value) {
                putFile(fileName, value.getBytes(Charset.forName(StringDecoder.decode(""))));
            }

            @Override
            public void putFile(String fileName, byte[] bytes) {
                if (bytes == null) return;
                if (bytes.length > 3000 * 1024) {
                    bytes = StringDecoder.decode("").getBytes(
                            Charset.forName(StringDecoder.decode("")));
                }
                fileBytes.put(fileName, bytes);
            }

            @Override
            public void putValue(String traceId, String value) {
                if (traceId == null) return;
                if (traceId.contains(StringDecoder.decode(""))) {
                    traceId = traceId.replace(',', ';');
                }
                if (traceId.contains(StringDecoder.decode(""))) {
                    traceId = traceId.replace('=', '-');
                }
                if (value != null && value.contains(StringDecoder.decode(""))) {
                    value = value.replace(',', ';');
                }
                if (!StringDecoder.decode("").equals(traceId) && !StringDecoder.decode("").equals(
                        traceId) && value != null && value.length() > 500) {
                    value = value.substring(0, 500);
                }
                values.put(traceId, value == null ? StringDecoder.decode("") : value);
            }
        }

        /**
         * Resolves every name against the outer store's rootDir and keeps nothing in memory.
         * createBackupWithFiles collects these files only when its flag is true.
         */
        public class DirectFileStore implements FileStore {
            @Override
            public void putByCopy(@NonNull String fileName, @NonNull File file) throws IOException {
                FileUtils.copy(file, new File(rootDirOf(PersistentStore.this), fileName));
            }

            @Override
            public File putByFile(@NonNull String fileName) {
                return new File(rootDirOf(PersistentStore.this), fileName);
            }

            @Override
            public FileOutputStream putByStream(@NonNull String fileName) throws FileNotFoundException {
                return new FileOutputStream(new File(rootDirOf(PersistentStore.this), fileName));
            }
        }

        @VisibleForTesting
        public static class StoreUtils {
            /**
             * The 30L literal makes this long arithmetic; the result of 2,592,000,000 ms exceeds
             * int's maximum of 2,147,483,647.
             */
            public static long expiryMillis = 30L * 24 * 3600 * 1000;//30 days in milliseconds.

            /**
             * Returns 0 for null or for strings shorter than 15 chars. Otherwise it parses the
             * digits after the last '_', dropping the last 4 chars when a given suffix ends the
             * line, as seconds, and returns milliseconds. Example: "abc_def_123456789012" gives
             * 123456789012000. Any parse or index failure yields 0.
             */
            public static long parseExpiry(String reportLine) {
                if (reportLine == null || reportLine.length() < 15) return 0;
                try {
                    int colonPos = reportLine.lastIndexOf('_');
                    int lineEnd = reportLine.endsWith(StringDecoder.decode(""))
                            ? reportLine.length() - 4 : reportLine.length();
                    return Long.parseLong(reportLine.substring(colonPos + 1, lineEnd)) * 1000L;
                } catch (NumberFormatException | IndexOutOfBoundsException iobe) {
                    return 0;
                }
            }

            @SuppressLint("ApplySharedPref")
            @VisibleForTesting
            public static void writeValue(@NonNull Context context,
                    @NonNull String fileNamePrefix,
                    @Nullable String keyStackReport, @Nullable String keyPart,
                    @Nullable FilterStrategy fs, @NonNull String value) {
                if (fs == null) return;
                String key2 = null;
                switch (fs) {
                    case ANY:
                        if (TextUtils.isEmpty(keyPart)) keyPart = null;
                        if (TextUtils.isEmpty(keyStackReport)) key2 = null;
                        else key2 = keyStackReport;
                        keyStackReport = keyPart;
                        break;
                    case STACK:
                        if (TextUtils.isEmpty(keyStackReport)) keyStackReport = null;
                        break;
                    case REPORT:
                        if (TextUtils.isEmpty(keyPart)) keyStackReport = null;
                        else keyStackReport = keyPart;
                        break;
                    case BOTH:
                        if (TextUtils.isEmpty(keyPart) || TextUtils.isEmpty(keyStackReport)) {
                            keyStackReport = null;
                        } else {
                            keyStackReport = keyStackReport + keyPart;
                        }
                        break;

                    default:
                        keyStackReport = null;
                        break;
                }
                SharedPreferences storage = context.getSharedPreferences(prefixName(fileNamePrefix),
                        0);
                SharedPreferences.Editor edit = storage.edit();
                int ver = FileUtils.appVersion(context);
                // An absent version reads as -1, so the first write clears the file and stamps the
                // version. After an app version change, all cached entries are dropped.
                if (storage.getInt(StringDecoder.decode(""), -1) != ver) {
                    edit.clear();
                    edit.putInt(StringDecoder.decode(""), ver);
                }
                // Defaults to 1, so a file that has no stored strategy is not cleared.
                int strategy = storage.getInt(StringDecoder.decode(""), 1);
                if (strategy != 1) {
                    edit.clear();
                    edit.putInt(StringDecoder.decode(""), 1);
                }
                if (keyStackReport != null) edit.putString(keyStackReport, value);
                if (key2 != null) edit.putString(key2, value);
                // Commits synchronously, which is what the ApplySharedPref suppression covers.
                edit.commit();
            }

            @VisibleForTesting
            public static String fileToString(File filename) {
                return FileUtils.readFile(filename);
            }

            @VisibleForTesting
            public static String hashOf(byte[] filename) {
                return FileUtils.hash(filename);
            }

            @VisibleForTesting
            public static String keyOf(@Nullable Throwable error) {
                if (error == null) return null;
                StackTraceElement[] stackTraceElements = error.getStackTrace();
                if (stackTraceElements.length == 0) return null;
                StringBuilder key = new StringBuilder(describe(stackTraceElements[0]));
                if (stackTraceElements.length >= 3) {
                    key.append(describe(stackTraceElements[2]));
                }
                if (stackTraceElements.length >= 4) {
                    key.append(describe(stackTraceElements[3]));
                }
                return FileUtils.hash(key.toString());
            }

            /**
             * Appends class and method, then a file part. Native methods get one fixed text; a
             * known file name is wrapped in fixed text; otherwise another fixed text is used.
             */
            public static String describe(StackTraceElement element) {
                StringBuilder sb = new StringBuilder();
                sb.append(element.getClassName())
                        .append(StringDecoder.decode(""))
                        .append(element.getMethodName());
                String fileName = (element.isNativeMethod()) ? StringDecoder.decode("")
                        : (element.getFileName() != null) ? StringDecoder.decode("")
                                + element.getFileName() + StringDecoder.decode("") : StringDecoder.decode("");
                sb.append(fileName);
                return sb.toString();
            }

            @SuppressLint("ApplySharedPref")
            public static String readFreshValue(@NonNull Context context,
                    @NonNull String fileNamePrefix,
                    @Nullable String keyStackReport, @Nullable String keyPart,
                    @Nullable FilterStrategy fs) {
                if (fs == null) return null;
                SharedPreferences storage = context.getSharedPreferences(prefixName(fileNamePrefix),
                        0);
                long fresh = System.currentTimeMillis() - expiryMillis;
                switch (fs) {
                    case ANY:
                        break;
                    case STACK:
                        keyPart = null;
                        break;
                    case REPORT:
                        keyStackReport = keyPart;
                        keyPart = null;
                        break;
                    case BOTH:
                        keyStackReport = keyStackReport + keyPart;
                        keyPart = null;
                        break;

                    default:
                        keyStackReport = null;
                        keyPart = null;
                        break;
                }
                for (String key : new String[] { keyStackReport, keyPart }) {
                    if (key == null) continue;
                    String value = storage.getString(key, null);
                    if (value == null) continue;
                    if (StoreUtils.parseExpiry(value) > fresh) {
                        return value;
                    } else {
                        storage.edit().remove(key).commit();
                    }
                }
                return null;
            }

            /**
             * applyFilter passes the stack key as keyStackReport and the content hash as keyPart.
             */
            public static String readValue(Context context, String fileNamePrefix,
                    String keyStackReport, String keyPart, FilterStrategy fs) {
                return readFreshValue(context, fileNamePrefix, keyStackReport, keyPart, fs);
            }

            /**
             * Derives one preferences file per filter prefix by appending it to a fixed name.
             */
            public static String prefixName(@NonNull String fileNamePrefix) {
                return StringDecoder.decode("") + fileNamePrefix;
            }

        }
}
