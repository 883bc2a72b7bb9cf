package app.cache;

import android.content.Context;

import app.analytics.params.keys.StringDecoder;

import hera.crashlog.LogFiles;
import hera.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CacheFiles {

    public static File getCacheRoot(final Context context) {
        return getFilesRoot(context);
    }

    public static File createTimestampDir(final Context context) {
        final String dirName = String.valueOf(System.currentTimeMillis());
        final File timestampDir = new File(getCacheRoot(context), dirName);
        if (!timestampDir.exists()) {
            timestampDir.mkdirs();
        }
        return timestampDir;
    }

    public static File createTimedFile(final Context context) {
        final long timestamp = System.currentTimeMillis();
        final File dir = new File(getCacheRoot(context), StringDecoder.decode(""));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, String.valueOf(timestamp));
    }

    public static File getRootFileFor(final Context context, final File parentFile) {
        final String fileName = parentFile.getName();
        final File file = new File(getFilesRoot(context), fileName + StringDecoder.decode(""));
        return file;
    }

    public static File getFilesDir(final Context context, final boolean create) {
        final File logRoot = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (create) {
            if (!logRoot.exists()) {
                logRoot.mkdir();
            }
        }
        return logRoot;
    }

    /**
     * Deletes the files listed by {@link LogFiles} that were last modified more than ten
     * minutes ago.
     *
     * @param context used to find the files to check.
     */
    public static void trimStaleFiles(final Context context) {
        final List<File> others = LogFiles.listOtherFiles(context);

        final SimpleDateFormat humanSDF = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        final long now = System.currentTimeMillis();
        final long maxMs = TimeUnit.MINUTES.toMillis(10);
        for (final File f : others) {

            final long fileModTime = f.lastModified();
            final long diff = now - fileModTime;
            final boolean isStale = diff > maxMs;
            if (isStale) {
                try {
                    FileUtils.deleteRecursively(f);
                } catch (IOException ignored) {

                }
            }

        }
    }

    public static File getPrivateDir(final Context context) {
        final File privateDir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        if (!privateDir.exists()) {
            privateDir.mkdirs();
        }
        return privateDir;
    }

    public static void clearCaches(final Context context) {

        // External storage may be unavailable.
        final File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            final File crashesRoot = new File(externalFilesDir, StringDecoder.decode(""));
            if (crashesRoot.exists()) {
                try {
                    FileUtils.deleteRecursively(crashesRoot);
                } catch (IOException ignored) {

                }
            }
        }

        // Delete the directories under the internal files directory.
        final File pngRoot = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (pngRoot.exists()) {
            try {
                FileUtils.deleteRecursively(pngRoot);
            } catch (IOException ignored) {

            }
        }

        final File oldRoot = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (oldRoot.exists()) {
            try {
                FileUtils.deleteRecursively(oldRoot);
            } catch (IOException ignored) {

            }
        }

        // Clear the private app directory
        final File privateDir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        if (privateDir.exists()) {
            try {
                FileUtils.deleteRecursively(privateDir);

                // Recreate the private directory
                getPrivateDir(context);
            } catch (IOException ignored) {

            }
        }
    }

    public static File getFilesRoot(final Context context) {
        final File cacheRoot = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (!cacheRoot.exists()) {
            cacheRoot.mkdir();
        }
        return cacheRoot;
    }

    public static void trimExpired(final Context context) {
        final long blacklistTimestamp = AccountManager2.getExpiry(context);
        if (blacklistTimestamp <= 0) {
            // Nothing to do without a positive cutoff time.
            return;
        }

        // Purge files from both possible locations
        final File pngRoot = new File(context.getFilesDir(), StringDecoder.decode(""));
        final File privatePNG = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);

        final long now = System.currentTimeMillis();


        if (blacklistTimestamp > now) {
            // Wipe both locations if the cutoff lies in the future
            try {
                FileUtils.deleteRecursively(pngRoot);
            } catch (IOException ignored) {

            }

            try {
                FileUtils.deleteRecursively(privatePNG);
            } catch (IOException ignored) {

            }
        } else {
            if (pngRoot.exists()) {
                final File[] pngChildren = pngRoot.listFiles();
                if (pngChildren != null) {
                    for (final File child : pngChildren) {
                        if (!child.getName().endsWith(StringDecoder.decode(""))) {
                            // Skip files without the expected suffix.
                            continue;
                        }

                        // Read the timestamp from the file name
                        final String fileName = FileUtils.baseName(child.getName());
                        final long timestamp = LogFiles.parseTimestamp(fileName);

                        if (timestamp < blacklistTimestamp) {
                            try {
                                FileUtils.deleteRecursively(child);
                            } catch (IOException ignored) {

                            }
                        }
                    }
                }
            }

            if (privatePNG.exists()) {
                final File[] privateChildren = privatePNG.listFiles();
                if (privateChildren != null) {
                    for (final File child : privateChildren) {
                        if (!child.getName().endsWith(StringDecoder.decode(""))) {
                            // Skip files without the expected suffix.
                            continue;
                        }

                        // Read the timestamp from the file name; it is in seconds here
                        final String fileName = FileUtils.baseName(child.getName());
                        final long timestamp = LogFiles.parseTimestamp(fileName) * 1000L;

                        if (timestamp < blacklistTimestamp) {
                            try {
                                FileUtils.deleteRecursively(child);
                            } catch (IOException ignored) {

                            }
                        }
                    }
                }
            }
        }
    }



}
