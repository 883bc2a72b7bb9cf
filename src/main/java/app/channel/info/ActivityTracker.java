/*
 * Keeps a count of started activities to tell when the app enters or leaves the foreground,
 * opening and closing a StatsManager session at those edges. A trackable start can send a session
 * event on first launch, on a new calendar day, or after more than five minutes in the background.
 * Each start stores a millisecond timestamp string per activity and gives it to the tracker. The
 * matching stop removes that string and reports the stay. isFirstStart and sessionReported are
 * static, so every instance shares them.
 */
package app.channel.info;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.params.keys.StringDecoder;
import app.core.util.cache.PermissionChecks;
import app.core.util.cache.ApiTask;
import app.channel.info.lifecycle.session.channel.Tracker;
import app.config.legacy.AppContext;
import app.stats2.StatsManager;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   /**
    * 5 × 60 × 1000 = 300,000 ms, the background gap after which a returning start reports again.
    */
   private static final long SESSION_REPORT_TIME = 5 * 60 * 1000L;
   public static boolean isFirstStart = true;
   /**
    * Cleared only by resetSessionFlag, so after one report the gap rule stays silent until reset,
    * though a day change still reports.
    */
   public static boolean sessionReported = false;
   public AtomicInteger startedCount = new AtomicInteger(0);
   public long lastBackgroundTime;
   /**
    * Entries are added on start and removed on stop, so only activities that are currently started
    * stay in the map.
    */
   public HashMap<Activity, String> activityStartTimes = new HashMap<>(20);
   /**
    * 不进行埋点上报的页面
    */
   public static HashSet<String> excludedActivities = new HashSet<>(10);

   public static void register(Application application) {
      application.registerActivityLifecycleCallbacks(new ActivityTracker());
   }

   public static final synchronized boolean isTrackable(Activity activity) {
      return !excludedActivities.contains(activity.getClass().getCanonicalName());
   }

   public static void resetSessionFlag() {
      sessionReported = false;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
      StatsManager statsManager;
      // A count of zero before the increment means this is the first visible activity, so the
      // session begins before any event is sent.
      if (startedCount.get() == 0) {
         statsManager = StatsManager.getInstance();
         statsManager.beginSession();
      }
      if (isTrackable(activity)) {
         if (isFirstStart) {
            sendEvent(activity.getClass().getCanonicalName(), StringDecoder.decode
                    (""));
            isFirstStart = false;
            sessionReported = true;
         } else {
            // The day check runs before the gap rule, so a new day reports even when
            // sessionReported is already true.
            if (checkDayChanged()) {
               sendEvent(activity.getClass().getCanonicalName(), StringDecoder.decode
                       (""));
               sessionReported = true;
            } else if (!sessionReported) {
               long now = System.currentTimeMillis();
               // A negative gap means the clock moved back, and it also counts as expired. For
               // example, going to the background at 1,000,000 and starting at 1,400,000 gives
               // 400,000 > 300,000, so an event is reported.
               if (now - lastBackgroundTime > SESSION_REPORT_TIME || now - lastBackgroundTime <
                       0) {
                  sendEvent(activity.getClass().getCanonicalName(), StringDecoder.decode
                          (""));
                  sessionReported = true;
               }
            }
         }
      }

      // The count has not been incremented yet, so this flag is set only on the first start.
      if (startedCount.get() == 0) {
         statsManager = StatsManager.getInstance();
         statsManager.setFlags(2097152);
      }
      queryProcessValue(startedCount.incrementAndGet());

      // The same string is the tracker's start time and the map value, which pairs this start with
      // its stop.
      String sessionId = "" + System.currentTimeMillis();
      activityStartTimes.put(activity, sessionId);

      Tracker tracker = AccessibilityAppScanner.getInstance().getTracker();
      tracker.prepare();
      tracker.setStartTime(sessionId);
   }

   @Override
   public synchronized void onActivityResumed(Activity activity) {
   }

   @Override
   public synchronized void onActivityPaused(Activity activity) {
   }

   @Override
   public void onActivityStopped(Activity activity) {
      int start = startedCount.decrementAndGet();
      // This is null if the start for this activity was never seen.
      String sessionId = activityStartTimes.remove(activity);
      // Whether the app has left the foreground is decided by the process value StatsManager
      // returns for the new count, not by the count itself.
      if (queryProcessValue(start) == 0) {
         /* 如果app不在前台 */
         Bundle bundle = new Bundle();
         bundle.putInt(StringDecoder.decode(""),
                 512);
         StatsManager.getInstance().record(bundle);
         long time = System.currentTimeMillis();
         long span = time - lastBackgroundTime;
         // A span of 0 to 60,000 ms since the previous background takes the plain stop path.
         // Otherwise reportLeave also sets extra flags. While lastBackgroundTime is still 0, the
         // span is huge and reportLeave runs.
         if (span >= 0 && span <= 60000L) {
            trackStop(activity, sessionId);
         } else {
            reportLeave(activity, sessionId);
         }
         StatsManager.getInstance().setFlags(2048);
         // This is updated after the span check, so the span always measures back to the previous
         // background moment.
         lastBackgroundTime = time;

         StatsManager statsManager = StatsManager.getInstance();
         statsManager.endSession();
      } else {
         trackStop(activity, sessionId);
      }
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }

   /**
    * 查询进程的计数器的值
    */
   public final int queryProcessValue(int processType) {
      StatsManager statsManager = StatsManager.getInstance();
      return statsManager.getProcessValue(Process.myPid(), processType);
   }

   public final void reportLeave(Activity activity, String sessionId) {
      trackActivity(activity, sessionId);
      StatsManager.getInstance().setFlags(1048642);
   }

   public final void sendEvent(String className, String event) {
      Bundle bundle = new Bundle();
      bundle.putString(StringDecoder.decode(""), AppContext.getAppId());
      bundle.putString(StringDecoder.decode(""), className);
      bundle.putString(StringDecoder.decode(""), event);
      AccessibilityAppScanner.getInstance().send(84019829, bundle);
   }

   /**
    * 记录当天零点的时间，日期变化时返回 true
    */
   public final boolean checkDayChanged() {
      Calendar calendar;
      try {
         calendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode
                 ("")));
      } catch (Exception e) {
         return false;
      }
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      long todayMillisecond = calendar.getTimeInMillis();
      long lastRecord = ApiTask.getLongCached(StringDecoder.decode(""), 0);
      if (todayMillisecond != lastRecord) {
         ApiTask.putLongCached(StringDecoder.decode(""), todayMillisecond);
      }
      return todayMillisecond != lastRecord;
   }

   public final void trackActivity(Activity activity, String sessionId) {
      String name = activity.getClass().getCanonicalName();
      Bundle data = new Bundle();
      data.putString(StringDecoder.decode(""), name);

      Tracker tracker = AccessibilityAppScanner.getInstance().getTracker();
      tracker.setSessionId(sessionId);
      // Only when enabled, the tracker fills the bundle and the stay is read back from it. Stays
      // under 300 ms or over 21,600,000 ms (6 h) are dropped.
      if (PermissionChecks.isEnabled()) {
         long stay = tracker.fill(data).getLong(StringDecoder.decode(""));
         if ((stay < 0.3 * 1000) || (stay > 1000 * 60 * 60 * 6)) {
            /* 用户速通屏幕或者待机 */
            return;
         }
         tracker.send(84040821, data);
      }
   }

   /**
    * Stops use the same reporting as trackActivity, with no extra flags, unlike reportLeave.
    */
   public final void trackStop(Activity activity, String sessionId) {
      trackActivity(activity, sessionId);
   }
}
