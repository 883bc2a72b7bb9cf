/*
 * Serializes one snapshot of app and device state into a FlatBuffers byte array for the module
 * registered under the "AC" tag. encode gathers locale, version, flag, packet count, install and
 * update times, package code, optional test ids, connection type and build strings. It writes
 * every string, vector and sub-object into one BufferSource first, then passes their offsets with
 * the scalar values to AbstractSetBase.createRecord and finishes the buffer. getType reports the
 * fixed code 7 alongside the payload.
 */
package store;

import android.content.Context;
import android.os.Build;

import app.cloud.manager.UpdateGate;
import app.common.net.AppInfo;
import app.common.net.core.NetworkUtils;
import app.device.id.PackageInfoUtils;
import app.sysinfo.DeviceUtil;
import lib.flat.buffers.BufferSource;

/**
 * [统计模块] 编码 AC 类型的数据
 */
public final class AcModuleProvider extends BaseModuleProvider {
    static {
        new AcModuleProvider.Helper((byte) 0);
    }

    public AcModuleProvider(Context context, UpdateGate version) {
        super(context, "AC", version);
    }

    @Override
    public final byte[] encode() {
        int localeId;
        short loc;
        int version;
        int flag;
        int packets;
        int installTs;
        long updateTs;
        long package_code_array;
        int test_ids;
        byte conn;
        int marketLabel;
        int brand;
        int model;
        int os;

        // Every child object must be written into this builder before the enclosing record is
        // created, which is why all write and createString calls come first and their offsets are
        // kept in locals.
        BufferSource builder = new BufferSource();
        localeId = BaseModuleProvider.writeLocaleId(builder);
        loc = BaseModuleProvider.getLoc();
        version = BaseModuleProvider.writeVersion(builder);
        flag = writeFlag(builder);
        packets = AppInfo.getPacketCount();
        installTs = BaseModuleProvider.writeInstallTs(builder);
        updateTs = PackageInfoUtils.getUpdateTs(getContext());
        package_code_array = PackageInfoUtils.getPackageCode(getContext());
        int[] puzzle = BaseModuleProvider.getTestIds(builder);
        test_ids = 0;
        // When getTestIds returns null, test_ids stays 0 and no vector is written, which also
        // keeps writeIntVector from reading the length of a null array.
        if (puzzle != null) {
            test_ids = FieldWriter.writeIntVector(builder, puzzle);
        }
        conn = NetworkUtils.getConnectionType(getContext());
        marketLabel = builder.createString(Build.BRAND);
        brand = builder.createString(Build.MANUFACTURER); // 设备厂商
        model = builder.createString(Build.MODEL); // 设备型号
        os = builder.createString("");
        // The write helpers inside the argument list run before createRecord is entered, because
        // Java evaluates all arguments left to right first; finish must come before the bytes are
        // read below.
        builder.finish(AbstractSetBase.createRecord(builder,
                localeId,
                System.currentTimeMillis(),
                loc,
                BaseModuleProvider.writeSessionInfo(builder),
                version,
                flag,
                packets,
                installTs,
                updateTs,
                package_code_array,
                test_ids,
                writeAppInfo(builder),
                Build.VERSION.SDK_INT, // 系统版本号
                conn,
                writeOsInfo(builder),
                writeUserInfo(builder),
                marketLabel,
                brand,
                model,
                os));
        return DeviceUtil.toBytes(builder);
    }

    @Override
    public final byte getType() {
        return 7;
    }

    public static final class Helper {
        public Helper() {
        }

        public Helper(byte b) {
            this();
        }
    }
}
