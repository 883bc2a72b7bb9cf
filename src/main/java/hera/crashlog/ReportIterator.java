/*
 * Walks a list of crash log files and turns each into a BackupResult. next reads the file, wraps
 * its text in a Throwable, runs four collectors over a fresh store and returns that store's
 * backup. It returns null when the file is empty or unreadable or when the backup fails. remove
 * deletes the last returned file from disk.
 */
package hera.crashlog;

import android.content.Context;

import java.io.File;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

import app.analytics.params.keys.StringDecoder;
import app.cache.AppInfo;
import backup.io.BackupResult;
import app.patch.DialogInfo;
import hera.util.FileUtils;
import app.crash.collector.FileCollector;
import app.crash.collector.HeraInfoCollector;
import app.crash.collector.LogFileCollector;
import app.crash.collector.LogcatCollector;

public class ReportIterator implements Iterator {
   public final List files;
   public final Context appContext;
   public final DialogInfo dialogInfo;
   public Iterator<File> fileIterator;
   public File current;
   public HeraInfoCollector uploader;
   public FileCollector fileSender;
   public LogFileCollector logFileCollector;
   public LogcatCollector logcatCollector;

   @Override
   public boolean hasNext() {
      return this.fileIterator.hasNext();
   }

   @Override
   public Object next() {
      return this.nextResult();
   }

   @Override
   public void remove() {
      // current is null until next has run, so remove needs a prior next call. It deletes the file
      // itself, not the list element.
      this.current.delete();
   }

   public ReportIterator(List files, Context context, DialogInfo dialogInfo) {
      this.files = files;
      this.appContext = context;
      this.dialogInfo = dialogInfo;
      this.fileIterator = this.files.iterator();
      // ReportInfo receives this before the collectors exist. That works because it reads
      // dialogInfo and current only when asked.
      this.uploader = new HeraInfoCollector(this.appContext, new ReportInfo(this));
      this.fileSender = new FileCollector();
      this.logFileCollector = new LogFileCollector(this.appContext);
      this.logcatCollector = new LogcatCollector();
   }

   public BackupResult nextResult() {
      this.current = this.fileIterator.next();
      return this.collect(this.current);
   }

   public static File getCurrentFile(ReportIterator iterator) {
      return iterator.current;
   }

   public final BackupResult collect(File file) {
      final String content = FileUtils.readFile(file);
      if (content != null && content.length() != 0) {
         final PersistentStore store = AppInfo.createStore(this.appContext, null);
         // The collectors receive this Throwable in place of a real error. Its printStackTrace
         // writes the file's text followed by a fixed trailer, so any collector that prints the
         // trace sees the stored log.
         final Throwable error = new Throwable() {
            @Override
            public void printStackTrace(PrintWriter writer) {
               writer.write(content);
               writer.write(StringDecoder.decode("fx9oVRRZLlEUVikTG1Q2WgNQYkEQRS1BAR9oOQ=="));
            }
         };

         // Each collector runs in its own try, so one failure stops neither the others nor the
         // backup.
         try {
            this.uploader.collect(store, null, error);
         } catch (Throwable e) {
         }

         try {
            this.fileSender.collect(store, null, error);
         } catch (Throwable e) {
         }

         try {
            this.logFileCollector.collect(store, null, error);
         } catch (Throwable e) {
         }

         try {
            this.logcatCollector.collect(store, null, error);
         } catch (Throwable e) {
         }

         try {
            BackupResult result = store.createBackup(this.appContext);
            return result;
         } catch (Throwable e) {
            return null;
         }
      } else {
         return null;
      }
   }
}
