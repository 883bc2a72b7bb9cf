/*
 * Reads two stored string preferences, encodes each into the caller's buffer, and wraps their
 * offsets in a footer record whose offset is returned.
 */
package app.device.info;

import android.content.Context;

import app.load.task.CachedTask;
import app.cpu.config.BaseInfoCollector;
import app.bytecode.emit.Footer;
import app.cache.proto.DeviceUtils;
import app.cpu.prefs.Prefs;

import lib.buffer.core.BufferSource;

import app.cache3.CacheKeys.CacheDuration;

public class GenericProbe extends CachedTask {

    public GenericProbe(Context context, BaseInfoCollector bridge) {
        super(context, bridge);
    }

    @Override public CacheDuration getCacheDuration() {
        return null;
    }

    @Override public CacheDuration getDuration() {
        return null;
    }

    @Override public String getKey() {
        return null;
    }

    @Override public int getFeatureId() {
        return 25;
    }

    @Override
    public int compute(BufferSource allocator) {
        // Both strings are encoded before Footer.build, which needs their offsets. The first
        // preference is written before the second.
        int os = DeviceUtils.encodeString(allocator, Prefs.getStringPref(getContext(), "g_r_d"));
        String ua = Prefs.getStringPref(getContext(), "g_v_d");
        int ua2 = DeviceUtils.encodeString(allocator, ua);
        return Footer.build(allocator, os, ua2);
    }
}
