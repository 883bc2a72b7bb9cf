/*
 * Adds cloud-control statistics to an outgoing event Bundle: a fixed version string, the count
 * from AssetIndex and the number of names in the internal files directory. A null bundle, or a
 * failed PercentRollout check with the value 1, leaves the bundle unchanged.
 */
package app.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import app.common.net.AppInfo;
import app.device.id.PercentRollout;
import app.common.core.util.Modules;

/**
 * 将云控相关的统计数据附加到统计事件的 Bundle 中
 */
public final class StatsReporter implements Modules.ModuleCallback {

    // 初始化伴生对象
    static {
        new Companion((byte) 0);
    }

    @Override
    @SuppressLint("LongLogTag")
    public final void report(Bundle bundle, Context context) {

        if (bundle == null) {
            return;
        }

        // 抽样控制
        if (!PercentRollout.isInRollout(AppInfo.getContext(), 1)) {
            return;
        }

        // 云控体系版本
        bundle.putString("CV_s", "1.6.5");

        // 缓存条目数量
        int cahceEntriesCount = AssetIndex.getCount();
        bundle.putInt("CS_AC_l", cahceEntriesCount);

        // 文件数量
        int fileCount = 0;
        String[] names = FileUtils.getFilesDir(AppInfo.getContext())
                .list();

        // list() returns null when the directory cannot be read, and the file count then stays 0.
        if (names != null) {
            fileCount = names.length;
        }

        bundle.putInt("CS_FC_l", fileCount);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
