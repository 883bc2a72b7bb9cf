/*
 * Keeps the crash log folders bounded and feeds their logs to reporting. Log files are picked from
 * the cache root or the files root by a name suffix and sorted oldest first by a number parsed
 * from the name. The trim methods delete expired entries and then the oldest extras, so that one
 * slot below maxFiles stays free. reportIterator passes the cache-root logs to ReportIterator, and
 * clearAll removes everything else in the files root plus the data directory. I/O failures are
 * ignored.
 */
package hera.crashlog;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.analytics.params.keys.StringDecoder;
import backup.io.BackupResult;
import app.cache.CacheFiles;
import app.patch.DialogInfo;
import hera.util.FileUtils;

public class LogFiles {
   public static int maxFiles = 10;
   /**
    * 432000000 ms is five days.
    */
   public static long maxAgeMillis = 432000000L;
   /**
    * Sorts ascending, so index 0 is the oldest. Names that fail to parse count as 0 and sort
    * first.
    */
   public static Comparator<File> byTimestamp = new Comparator<File>() {
      @Override
      public int compare(File first, File second) {
         return Long.compare(LogFiles.parseTimestamp(FileUtils.baseName(first.getName())), LogFiles.parseTimestamp(FileUtils.baseName(second.getName())));
      }
   };

   public static void trimLogFiles(Context context) {
      List<File> logFiles = listLogFiles(context);
      long cutoff = System.currentTimeMillis() - maxAgeMillis;

      for (File file : logFiles) {
         try {
            // Here the whole base name is read as seconds and scaled by 1000 to compare with the
            // millisecond cutoff. Any name that is not a plain number is deleted.
            long seconds = Long.parseLong(FileUtils.baseName(file.getName()));
            if (seconds * 1000L < cutoff) {
               file.delete();
            }
         } catch (NumberFormatException e) {
            file.delete();
         }
      }

      // The list is taken again so the count reflects the deletions above. With maxFiles 10 and 12
      // files left, excess is 3, so the three oldest go and 9 remain. With 9 or fewer files,
      // excess is at most 0 and nothing is removed.
      List<File> remaining = listLogFiles(context);
      int excess = remaining.size() + 1 - maxFiles;

      for(int i = 0; i < excess; ++i) {
         remaining.get(i).delete();
      }

   }

   public static List<File> listLogFiles(Context context) {
      ArrayList<File> result = new ArrayList<>();
      File logDir = CacheFiles.getCacheRoot(context);
      if (logDir.exists() && logDir.isDirectory()) {
         File[] entries = logDir.listFiles();
         if (entries != null) {
            int count = entries.length;

            for(int i = 0; i < count; ++i) {
               File entry = entries[i];
               if (entry.isFile() && entry.getName().endsWith(StringDecoder.decode("W1ktVA=="))) {
                  result.add(entry);
               }
            }
         }
      }

      Collections.sort(result, byTimestamp);
      return result;
   }

   public static long parseTimestamp(String name) {
      long timestamp = 0L;
      if (name != null) {
         // A null name, a name shorter than five characters, or a value that fails to parse all
         // give 0.
         if (name.length() < 5) {
            return 0L;
         } else {
            try {
               // 95 is the underscore. If there is none, lastIndexOf gives -1 and parsing starts
               // at index 0. For "a_123" the result is 123. When the name ends with the suffix
               // checked below, its last four characters are dropped first.
               int separator = name.lastIndexOf(95);
               if (name.endsWith(StringDecoder.decode("W08rQw=="))) {
                  timestamp = Long.parseLong(name.substring(separator + 1, name.length() - 4));
               } else {
                  timestamp = Long.parseLong(name.substring(separator + 1));
               }
            } catch (IndexOutOfBoundsException e) {
               return 0L;
            } catch (NumberFormatException e) {
               return 0L;
            }

            return timestamp;
         }
      } else {
         return 0L;
      }
   }

   public static Iterator<BackupResult> reportIterator(Context context, DialogInfo dialogInfo) {
      List<File> logFiles = listLogFiles(context);
      return new ReportIterator(logFiles, context, dialogInfo);
   }

   public static void clearAll(Context context) {
      // listOtherFiles also returns directories. A failure on one entry does not stop the rest.
      Iterator<File> iterator = listOtherFiles(context).iterator();

      while(iterator.hasNext()) {
         File file = iterator.next();

         try {
            // forceDelete may throw IOException without declaring it
            if (false) {
               throw (IOException) null;
            }
            FileUtils.forceDelete(file);
         } catch (IOException e) {
         }
      }

      File dataDir = CacheFiles.getFilesDir(context, false);
      if (dataDir.exists()) {
         try {
            if (false) {
               throw (IOException) null;
            }
            FileUtils.forceDelete(dataDir);
         } catch (IOException e) {
         } catch (IllegalArgumentException e) {
         }
      }

   }

   public static void writeBackup(Context context, PersistentStore store, File target) {
      if (store == null) {
         return;
      }

      // The old target is removed first, so a failed write does not leave the previous backup in
      // place.
      if (target.exists()) {
         target.delete();
      }

      try {
         FileUtils.writeFile(store.createBackup(context).content, target);
      } catch (IOException e) {
      }

   }

   @NonNull
   public static List<File> listLogFilesInFilesRoot(Context context) {
      ArrayList<File> result = new ArrayList<>();
      File[] entries = CacheFiles.getFilesRoot(context).listFiles();
      if (entries != null) {
         int count = entries.length;

         for(int i = 0; i < count; ++i) {
            File entry = entries[i];
            if (entry.isFile() && entry.getName().endsWith(StringDecoder.decode("W08rQw=="))) {
               result.add(entry);
            }
         }
      }

      Collections.sort(result, byTimestamp);
      return result;
   }

   /**
    * This is the complement of listLogFilesInFilesRoot over the same directory: every entry that
    * is not a regular file with the log suffix, subdirectories included. The list is not sorted.
    */
   public static List<File> listOtherFiles(Context context) {
      ArrayList<File> result = new ArrayList<>();
      File[] entries = CacheFiles.getFilesRoot(context).listFiles();
      if (entries != null) {
         int count = entries.length;

         for(int i = 0; i < count; ++i) {
            File entry = entries[i];
            if (!entry.isFile() || !entry.getName().endsWith(StringDecoder.decode("W08rQw=="))) {
               result.add(entry);
            }
         }
      }

      return result;
   }

   public static void trimLogFilesInFilesRoot(Context context) {
      List<File> logFiles = listLogFilesInFilesRoot(context);
      long cutoff = System.currentTimeMillis() - maxAgeMillis;

      for (File file : logFiles) {
         // Unlike trimLogFiles, this compares the parsed value with the millisecond cutoff
         // directly. Names that parse to 0 are always deleted.
         if (parseTimestamp(FileUtils.baseName(file.getName())) < cutoff) {
            file.delete();
         }
      }

      List<File> remaining = listLogFilesInFilesRoot(context);
      int excess = remaining.size() + 1 - maxFiles;

      for(int i = 0; i < excess; ++i) {
         remaining.get(i).delete();
      }

   }
}
