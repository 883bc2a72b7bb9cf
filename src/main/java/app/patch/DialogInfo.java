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
        store = in.readParcelable(PersistentStore.class.getClassLoader());
    }

    public DialogInfo(DialogInfo origin, TokenCodec.Mode mode) {
        super();

        id = origin.id;
        name = origin.name;
        token = TokenCodec.encode(origin.token, mode);
        detail = origin.detail;
        version = origin.version;
        time = origin.time;
        title = origin.title;
        store = origin.store;
    }

    @Override
    public int describeContents() {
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
        dest.writeParcelable(store, flags);
    }

    @Override
    public String toString() {
        return "";
    }

    public static final Creator<DialogInfo> CREATOR = new Creator<DialogInfo>() {
        @Override
        public DialogInfo createFromParcel(Parcel in) {
            return new DialogInfo(in);
        }

        @Override
        public DialogInfo[] newArray(int size) {
            return new DialogInfo[size];
        }
    };

}
