/*
 * Supplies HeraInfoCollector's settings from the owning ReportIterator. The channel, user, app
 * name, key and version come from its DialogInfo. The timestamp comes from the name of the file it
 * is currently on, so that value changes with each next call.
 */
package hera.crashlog;

import app.analytics.params.keys.StringDecoder;
import app.crash.collector.HeraInfoCollector;

public class ReportInfo implements HeraInfoCollector.Config {
   public final ReportIterator outer;

   public ReportInfo(ReportIterator outer) {
      this.outer = outer;
   }

   @Override
   public String getChannelId() {
      return this.outer.dialogInfo.channelId;
   }

   @Override
   public String getTimestamp() {
      String name = ReportIterator.getCurrentFile(this.outer).getName();
      // Keeps the part of the name before the last separator. If the separator is absent or at
      // index 0, the whole name is returned.
      int index = name.lastIndexOf(StringDecoder.decode("Ww=="));
      return index > 0 ? name.substring(0, index) : name;
   }

   @Override
   public String getUserId() {
      return this.outer.dialogInfo.id;
   }

   @Override
   public String getAppName() {
      return this.outer.dialogInfo.name;
   }

   @Override
   public String getVersionName() {
      return getAppVersion();
   }

   public String getAppKey() {
      return this.outer.dialogInfo.appKey;
   }

   public String getAppVersion() {
      return this.outer.dialogInfo.appVersion;
   }
}
