package app.cache.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.cache.proto.DeviceUtils;
import app.bytecode.emit.Record;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Parcelable key made of an index, the key itself and a time.
 * It can also be written into a buffer for storage.
 */

public class CacheKey implements Parcelable {
    public int id;
    public String keyName;
    public long timestamp;


    /**
     * Parcelable constructor
     *
     * @param in the parcel
     */
    public CacheKey(Parcel in) {
        // Fields are read in the same order writeToParcel writes them; changing one order without
        // the other garbles every key passed through a parcel.
        id = in.readInt();
        keyName = in.readString();
        timestamp = in.readLong();
    }

    /**
     * Parcelable describeContents
     *
     * @return always 0
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * String representation of object
     *
     * @return as above
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Write the parcelable
     *
     * @param dest  destination
     * @param flags write flags (unused)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(keyName);
        dest.writeLong(timestamp);
    }

    /**
     * Valid only with a non-negative id and a non-null, non-empty key name; the timestamp plays no
     * part in validity.
     */
    public boolean isValid() {
        if (id < 0)
            return false;
        return !TextUtils.isEmpty(keyName);
    }

    public FlatBufferBuilder toBufferSource() {
        FlatBufferBuilder bufferSource = new FlatBufferBuilder();
        // stored with the current time, not the key's own timestamp
        bufferSource.finish(Record.create(
                bufferSource, id,
                DeviceUtils.createString(bufferSource, keyName),
                System.currentTimeMillis()
        ));
        return bufferSource;
    }

    /**
     * Creates keys from parcels
     */
    public static final Creator<CacheKey> CREATOR = new Creator<CacheKey>() {
        /**
         * Create from parcel
         *
         * @param in the parcel
         * @return the object
         */
        @Override
        public CacheKey createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so it depends on the same field order.
            return new CacheKey(in);
        }

        /**
         * Create new array
         *
         * @param size the size of the array
         * @return the array
         */
        @Override
        public CacheKey[] newArray(int size) {
            return new CacheKey[size];
        }
    };
}
