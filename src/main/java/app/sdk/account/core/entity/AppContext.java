/*
 * Holds a text label and an integer level that can be built from JSON, cloned, and passed between
 * Android components as a Parcelable. The Parcel constructor reads the fields in the same order
 * that writeToParcel writes them, and CREATOR calls that constructor when the object is rebuilt.
 */
package app.sdk.account.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import app.analytics.params.keys.StringDecoder;

public class AppContext implements Parcelable, Cloneable {

    public String label;
    public int level;

    public AppContext() {
    }

    /**
     * The reads must follow writeToParcel's order, string then int, or the fields would get each
     * other's data.
     */
    public AppContext(Parcel in) {
        label = in.readString();
        level = in.readInt();
    }

    public static final Creator<AppContext> CREATOR = new Creator<AppContext>() {
        @Override
        public AppContext createFromParcel(Parcel in) {
            return new AppContext(in);
        }

        @Override
        public AppContext[] newArray(int size) {
            return new AppContext[size];
        }
    };

    /**
     * Returns null for null input; missing keys give an empty label from optString.
     */
    public static AppContext fromJson(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;

        AppContext appContext = new AppContext();
        appContext.label = jsonObject.optString(StringDecoder.decode(""));
        try {
            // The level comes in as a string; when it is missing or not a number the parse throws,
            // and level stays 0.
            appContext.level = Integer.parseInt(jsonObject.optString(StringDecoder.decode("")));
        } catch (Exception ignored) {
        }

        return appContext;
    }

    @Override
    public AppContext clone() {
        AppContext appContext = null;
        try {
            // This makes a shallow field copy, which is enough because the class holds only a
            // String and an int. The catch cannot fire, since the class implements Cloneable.
            appContext = (AppContext) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return appContext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(level);
    }
}
