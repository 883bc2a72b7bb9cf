/*
 * Carries crash details between these components, as a Parcelable so that it can travel in
 * fragment arguments and saved state. writeToParcel and the Parcel constructor must keep the same
 * order: thirteen strings, two longs, then store; changing one without the other would misread
 * every later field. The copying constructor re-encodes the token through TokenCodec in a given
 * mode and copies everything else as is.
 */
package app.patch;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import hera.crashlog.PersistentStore;
import hera.codec.TokenCodec;

/**
 * Dialog info.
 */
public final class DialogInfo implements Parcelable {

    public String id;

    public String name;

    public String token;

    public String detail;

    public String version;

    public String time;

    public String title;

    public String pid;

    public String channelId;

    public String appKey;

    public String appVersion;

    public String buildId;

    public String collectors;

    public long startTime;

    public long startUptime;

    @Nullable
    public transient PersistentStore store;

    public DialogInfo() {
        super();
    }

    public DialogInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        token = in.readString();
        detail = in.readString();
        version = in.readString();
        time = in.readString();
        title = in.readString();
        pid = in.readString();
        channelId = in.readString();
        appKey = in.readString();
        appVersion = in.readString();
        buildId = in.readString();
        collectors = in.readString();
        startTime = in.readLong();
        startUptime = in.readLong();
        // PersistentStore's class loader is passed so that its Parcelable class can be found when
        // reading.
        store = in.readParcelable(PersistentStore.class.getClassLoader());
    }

    /**
     * Only token is transformed, through TokenCodec.encode with the given mode; the store and
     * string references are shared with origin.
     */
    public DialogInfo(DialogInfo origin, TokenCodec.Mode mode) {
        super();

        id = origin.id;
        name = origin.name;
        token = TokenCodec.encode(origin.token, mode);
        detail = origin.detail;
        version = origin.version;
        time = origin.time;
        title = origin.title;
        pid = origin.pid;
        channelId = origin.channelId;
        appKey = origin.appKey;
        appVersion = origin.appVersion;
        buildId = origin.buildId;
        collectors = origin.collectors;
        startTime = origin.startTime;
        startUptime = origin.startUptime;
        store = origin.store;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(token);
        dest.writeString(detail);
        dest.writeString(version);
        dest.writeString(time);
        dest.writeString(title);
        dest.writeString(pid);
        dest.writeString(channelId);
        dest.writeString(appKey);
        dest.writeString(appVersion);
        dest.writeString(buildId);
        dest.writeString(collectors);
        dest.writeLong(startTime);
        dest.writeLong(startUptime);
        dest.writeParcelable(store, flags);
    }

    @Override
    public String toString() {
        // Returning an empty string keeps the fields out of any logging or concatenation of an
        // instance.
        return "";
    }

    /**
     * Bundle.getParcelable uses this creator to rebuild instances from the parcel.
     */
    public static final Creator<DialogInfo> CREATOR = new Creator<DialogInfo>() {
        @Override
        public DialogInfo createFromParcel(Parcel in) {
            return new DialogInfo(in);
        }

        @Override
        public DialogInfo[] newArray(int size) {
            // The array is only allocated; every slot starts as null.
            return new DialogInfo[size];
        }
    };

}
