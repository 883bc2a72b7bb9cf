package app.cache.db;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import app.cache.proto.DeviceUtils;
import app.cache.proto.NativeProbe;
import app.bytecode.emit.DataRecord;

import app.device.id.StringCodec;
import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Cached record of one package, built from a package entry, a DataRecord or serialized bytes;
 * position is never part of the bytes and comes only from the byte constructor or setPosition.
 */
public class CacheEntry {
    public String packageName;
    public String appName;
    public int flags;
    public byte kind;
    public int revision;
    public String checksum;
    public String mimeType;
    public long size;
    public long modifiedTime;
    public String label;
    public long lastAccess;
    public int position;

    /**
     * Entries built here leave mimeType null and lastAccess and position at 0.
     */
    public CacheEntry(PackageManager packageManager, NativeProbe.PackageEntry packageEntry) {
        packageName = packageEntry.packageName;
        appName = packageEntry.appName;
        flags = packageEntry.flags;
        // 0x81: system or updated system app flags
        kind = DeviceUtils.toByte((packageEntry.appFlags & 0x81) != 0);
        checksum = StringCodec.encode(packageEntry.checksumSource);
        // revision keeps the raw appFlags, the same value the kind bit is taken from.
        revision = packageEntry.appFlags;
        // size holds the first install time here, which isValid compares with the update time.
        size = packageEntry.firstInstallTime;
        modifiedTime = packageEntry.lastUpdateTime;
        label = packageEntry.label;
    }

    public CacheEntry(DataRecord dataFx) {
        packageName = dataFx.getPackageName();
        appName = dataFx.getAppName();
        flags = dataFx.getEntryFlags();
        kind = dataFx.getFlags();
        revision = dataFx.getRevision();
        checksum = dataFx.getTitle();
        mimeType = dataFx.getMimeType();
        size = dataFx.getSize();
        modifiedTime = dataFx.getModifiedTime();
        label = dataFx.getLabel();
        lastAccess = dataFx.getLastAccess();
    }

    /**
     * Reads a CacheEntry from its serialized bytes.
     *
     * @param qq  the byte array
     * @param ptr the position at which the entry is stored
     */
    public CacheEntry(byte[] qq, int ptr) {
        // The whole array is read from its start; ptr is only recorded as the position, never used
        // as an offset.
        DataRecord dataRecord = DataRecord.fromBuffer(ByteBuffer.wrap(qq));
        packageName = dataRecord.getPackageName();
        appName = dataRecord.getAppName();
        flags = dataRecord.getEntryFlags();
        kind = dataRecord.getFlags();
        revision = dataRecord.getRevision();
        checksum = dataRecord.getTitle();
        mimeType = dataRecord.getMimeType();
        size = dataRecord.getSize();
        modifiedTime = dataRecord.getModifiedTime();
        label = dataRecord.getLabel();
        position = ptr;
        lastAccess = dataRecord.getLastAccess();
    }

    /**
     * Compares the package name, app name and flags of the other object
     * to those of this object.
     *
     * @param other the other object to compare
     * @return true if they are equal else false
     */
    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        // Exact class match, so a subclass instance never equals a CacheEntry.
        if (other.getClass() != CacheEntry.class)
            return false;
        CacheEntry another = (CacheEntry) other;
        // TextUtils.equals treats two null names as equal.
        if (!TextUtils.equals(packageName, another.packageName))
            return false;
        if (!TextUtils.equals(appName, another.appName))
            return false;
        if (!(flags == another.flags))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = packageName == null ? 0 : packageName.hashCode();
        result = 31 * result + (appName == null ? 0 : appName.hashCode());
        result = 31 * result + flags;
        return result;
    }

    /**
     * String representation of the object.
     *
     * @return the String representation of the object
     */
    @Override
    public String toString() {
        return super.toString();
    }


    public long getModifiedTime() {
        return modifiedTime;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getPosition() {
        return position;
    }

    public String getPackageName() {
        return packageName;
    }


    /**
     * Set position at which this object is stored for future retrieval
     *
     * @param apkId the position of object to be stored
     */
    public void setPosition(int apkId) {
        position = apkId;
    }


    /**
     * Set the time at which this application was last accessed
     *
     * @param time timestamp of last time of access
     */
    public void setLastAccess(long time) {
        lastAccess = time;
    }


    /**
     * For entries built from a package entry, true only when the first install time equals the
     * last update time.
     */
    public boolean isValid() {
        return size == modifiedTime;
    }

    public String getLabel() {
        return label;
    }


    public long getLastAccess() {
        return lastAccess;
    }

    public String getAppName() {
        return appName;
    }


    /**
     * Serializes this entry into a byte array for storage.
     *
     * @return the serialized bytes
     */
    public byte[] toBytes() {
        FlatBufferBuilder bufferSource = new FlatBufferBuilder();
        // The two zero longs are always written as fixed values; position is left out, so reading
        // the bytes back takes it from the ptr argument.
        bufferSource.finish(DataRecord.create(
                bufferSource,
                DeviceUtils.createString(bufferSource, packageName),
                DeviceUtils.createString(bufferSource, appName),
                flags, kind,
                DeviceUtils.createString(bufferSource, checksum),
                DeviceUtils.createString(bufferSource, mimeType),
                revision,
                0L,
                0L,
                size,
                modifiedTime,
                DeviceUtils.createString(bufferSource, label),
                lastAccess
        ));
        return DeviceUtils.toByteArray(bufferSource);
    }

    public long getSize() {
        return size;
    }

    public int getRevision() {
        return revision;
    }

    public String getChecksum() {
        return checksum;
    }

    public int getFlags() {
        return flags;
    }

    public byte getKind() {
        return kind;
    }

}
