/*
 * Immutable pairing of a CameraConfig with an int code, whose equality and hash depend on both
 * fields.
 */
package app.camera.result.config;

import com.weldeza.bridge.home.CameraConfig;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.params.keys.StringDecoder;

/**
 * 相机结果配置结构
 */
public final class CameraRequest {
    public final CameraConfig config;
    public final int code;

    public CameraRequest(CameraConfig config, int code) {
        // Rejects a null config, which hashCode depends on because it calls config.hashCode()
        // without a guard.
        Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
        this.config = config;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraRequest)) return false;
        CameraRequest that = (CameraRequest) other;
        if (!Intrinsics.areEqual(this.config, that.config)) return false;
        return this.code == that.code;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as the config hash times 31 plus the code. For example, a config
        // hashing to 10 with code 3 gives 313.
        return config.hashCode() * 31 + code;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + config + StringDecoder.decode("") + code + ")";
    }


    public final CameraConfig getConfig() {
        return this.config;
    }

    public final int getCode() {
        return this.code;
    }
}
