/*
 * Decides when a periodic cloud-config pull is due and starts it. needsUpdate compares the current
 * wall-clock time with a timestamp stored in SharedPrefs under getKey() against
 * getIntervalMillis(). beginCheck raises the checking flag before calling the subclass's
 * fetchConfig, and saveTime records the time of a successful pull so the next interval starts from
 * it. Subclasses must clear checking when a fetch ends, or needsUpdate keeps returning false.
 */
package app.cloud.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cloud.BaseConfig;

import store.SharedPrefs;

/**
 * 抽象的云配置更新检测器，封装了"时间检测+云配置拉取"的流程
 *
 * @see app.update.checker.impl.UpdateChecker
 */
@SuppressLint("LongLogTag")
public abstract class UpdateGate {

 /**
  * checking is written here and by subclasses when their asynchronous fetch ends; while it is true
  * no new check is reported as due.
  */
 public final Context context;    public boolean checking;

 public String storedValue;

 static {
  new Companion((byte) 0);
 }

 public UpdateGate(Context context) {
  this.context = context;
 }

    public final Context getContext() {
        return context;
    }

 /**
  * 是否启用
  */
 public abstract boolean isEnabled();

 /**
  * 检测的时间key
  */
 public abstract String getKey();

 /**
  * 获取检测的时间间隔
  */
 public abstract long getIntervalMillis();

 /**
  * 拉取云配置
  */
 public abstract void fetchConfig(ConfigHolder configHolder);

 /**
  * 获取存储的值
  */
 public String getStoredValue() {
  return storedValue;
 }

 /**
  * 是否需要更新检测
  *
  * @return true: 需要更新检测，false: 不需要
  */
 public final boolean needsUpdate() {
  boolean needUpdate = false;
        // 拉取进行中时不再检测
  if (!checking) {
            String key = getKey();
            if (!TextUtils.isEmpty(key)) {
                long interval = getIntervalMillis();
                // A negative interval turns time-based checking off entirely.
                if (interval >= 0) {
                    long lastTime = SharedPrefs.getLong(context, key, 0L);
                    long currentTime = System.currentTimeMillis();
                    // A stored time later than now (clock moved back) also forces an update; e.g.
                    // interval 600000, lastTime 1000, now 700000 gives 699000 > 600000, so true;
                    // with no stored time lastTime is 0.
                    needUpdate = currentTime < lastTime || currentTime - lastTime > interval;
                }
            }
  }
  return needUpdate;
 }

 /**
  * 重置最近的检测时间
  */
 public void resetUpdateTime() {
  // Storing 0 makes the next needsUpdate true as soon as the current time exceeds the interval.
  SharedPrefs.putLong(context, getKey(), 0L);
 }

    /**
     * 开始拉取配置值
     */
    public final void beginCheck(ConfigHolder configHolder) {
        // Set before fetching so calls to needsUpdate made during the fetch return false.
        checking = true;
        fetchConfig(configHolder);
    }

 /**
  * 保存当前时间
  */
 public final void saveTime() {
  String key = getKey();
  if (!TextUtils.isEmpty(key)) {
   SharedPrefs.putLong(context, key, System.currentTimeMillis());
  }
 }

    /**
     * 配置对象的容器
     */
    public static final class ConfigHolder {
        public final BaseConfig config;

        public ConfigHolder(BaseConfig baseConfig) {
            this.config = baseConfig;
        }
    }

 public static final class Companion {
  public Companion() {
  }

  public Companion(byte marker) {
   this();
  }
 }
}
