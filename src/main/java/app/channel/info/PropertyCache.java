/*
 * Keeps per-key event counters in a Properties table that is loaded from a private app file named
 * after the current process. Increments, disk writes and reports all run as messages on a Handler
 * bound to the looper given to init. count posts an increment; the callback bumps the value, then
 * schedules a disk write 3 seconds later, or at the front of the queue once 10 increments are
 * pending. scheduleFlush arms a delayed pass that reports every positive counter through
 * EventReporter, records a timestamp, clears the table and writes the emptied table to disk. Until
 * init runs, count and scheduleFlush return without doing anything.
 */
package app.channel.info;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import app.device.id.ProcessUtils;
import app.core.util.cache.PrefFlags;
import lib.sdk.io.utils.IoUtils;
import app.analytics.params.keys.StringDecoder;

/**
 * Stores event counters in a properties file on the device. Increments are
 * batched and written to disk after a delay or once enough of them are pending.
 */
public class PropertyCache implements Handler.Callback {

    /**
     * Created once in init and null before that. Because every increment, write and report is
     * posted here, counters and pendingWrites change on the looper's thread after init.
     */
    public static Handler handler;
    /**
     * Guards init, so a second call keeps the first handler and does not reload the file.
     */
    public static boolean initialized;

    /**
     * The process name is part of the file name, so each process keeps its own counter file.
     */
    public static final String fileName = ProcessUtils.getProcessName() + StringDecoder.decode("");
    /**
     * Counter keys are a decoded prefix plus the name given to count, and values are decimal
     * strings.
     */
    public static final Properties counters = new Properties();

    private static final int INC_SINGLE_COUNTER = 1;
    private static final int FLUSH_TO_DISK = 2;
    private static final int SEND_VIA_LOGGER = 3;

    /**
     * Counts increments since the last successful store. It is reset only when store succeeds, so
     * after a failed write the next increments reach the threshold of 10 sooner.
     */
    public int pendingWrites;

    public final Context context;

    public PropertyCache(Context context) {
        this.context = context;
    }

    /**
     * Removing and then re-sending the message means repeated calls within 3 seconds push the
     * report back, so one pass runs 3 seconds after the last call.
     */
    public static void scheduleFlush() {
        if (handler == null) {
            return;
        }
        handler.removeMessages(SEND_VIA_LOGGER);
        handler.sendEmptyMessageDelayed(SEND_VIA_LOGGER, 3000);
    }

    /**
     * Loads existing counters into the shared table. An IOException, such as when no file exists
     * yet, leaves the table empty.
     */
    public static void init(Context context, Looper looper) {
        if (initialized) {
            return;
        }
        initialized = true;

        handler = new Handler(looper, new PropertyCache(context));

        FileInputStream fis = null;
        try {
            fis = context.openFileInput(fileName);
            if (fis != null) {
                counters.load(fis);
            } else {
                // Reported only when openFileInput returns null instead of throwing.
                EventReporter.reportCode(22);
            }
        } catch (IOException ignore) {
        } catch (IllegalArgumentException throwable) {
            // Properties.load throws IllegalArgumentException on a malformed escape. When the
            // message contains the decoded text, the file is deleted and code 21 reported, so the
            // next start begins with no counters.
            if (throwable.getMessage() != null &&
                    throwable.getMessage().contains(StringDecoder.decode(""))) {
                context.deleteFile(fileName);
                EventReporter.reportCode(21);
            }
        } finally {
            if (fis != null) {
                IoUtils.closeQuietly(fis);
            }
        }
    }

    /**
     * Only posts the key; the increment happens later on the handler's thread.
     */
    public static void count(String key) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(INC_SINGLE_COUNTER, key);
        handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case INC_SINGLE_COUNTER: {
                String key = (String) msg.obj;
                StringBuilder sb = new StringBuilder();
                String counterKey = sb.append(StringDecoder.decode("")).append(key).toString();
                int current = 0;
                try {
                    // A missing key falls back to decoded default text. If parsing fails, current
                    // stays 0, so a bad value restarts the count. A stored "4" becomes "5".
                    int parseInt = Integer.parseInt(counters.getProperty(counterKey,
                            StringDecoder.decode("")));
                    current = parseInt;
                } catch (NumberFormatException ignore) {
                    // Invalid value, start from zero.
                }

                counters.setProperty(counterKey, String.valueOf(current + 1));
                pendingWrites++;
                // Any pending write is dropped first so only one stays queued. At pendingWrites 9
                // the write waits 3 seconds; at 10 it jumps the queue and runs next.
                handler.removeMessages(FLUSH_TO_DISK);
                if (pendingWrites < 10) {
                    handler.sendEmptyMessageDelayed(FLUSH_TO_DISK, 3000);
                } else {
                    handler.sendMessageAtFrontOfQueue(
                            handler.obtainMessage(FLUSH_TO_DISK));
                }
                break;
            }
            case FLUSH_TO_DISK: {
                FileOutputStream out = null;
                try {
                    // MODE_PRIVATE replaces the whole file with the full table. Any exception or
                    // AssertionError is swallowed and pendingWrites kept, so the next increment
                    // schedules another try.
                    out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                    if (out != null) {
                        counters.store(out, null);
                        pendingWrites = 0;
                    }
                } catch (AssertionError ignore) {
                } catch (Exception ignore) {
                } finally {
                    if (out != null) {
                        IoUtils.closeQuietly(out);
                    }
                }
                break;
            }
            case SEND_VIA_LOGGER: {
                // Only keys with the counter prefix are reported, and name is the key with that
                // prefix removed.
                for (Enumeration<?> e = counters.keys(); e.hasMoreElements(); ) {
                    String key = (String) e.nextElement();
                    if (key.startsWith(StringDecoder.decode(""))) {
                        String name = key.substring(StringDecoder.decode("").length());
                        int value = 0;
                        try {
                            int parseInt = Integer.parseInt(counters.getProperty(key,
                                    StringDecoder.decode("")));
                            value = parseInt;
                        } catch (NumberFormatException ignore) {
                        }

                        // Zero or unparsable counts are skipped. The one-millisecond sleep spaces
                        // consecutive reports apart.
                        if (value > 0) {
                            Bundle logInDataBundle = new Bundle();
                            logInDataBundle.putString(StringDecoder.decode(""), name);
                            logInDataBundle.putInt(StringDecoder.decode(""), value);
                            try {
                                Thread.sleep(1);
                            } catch (InterruptedException ignore) {
                            }
                            EventReporter.getInstance().report(67297397, logInDataBundle);
                        }
                    }
                }

                // After the loop, the time is recorded and every key is cleared, including keys
                // without the prefix, whatever the reports did. The immediate write then empties
                // the file as well.
                PrefFlags.setLong(System.currentTimeMillis());
                counters.clear();
                handler.sendEmptyMessage(FLUSH_TO_DISK);
                break;
            }
            default:
                return false;
        }
        return false;
    }
}
