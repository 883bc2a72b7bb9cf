package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable result made of an int code and a list of ResultItem, written as a safe-parcel object.
 */
public class ResultList extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ResultList> CREATOR =
            new ItemTableV1();

    public final int code;

    /**
     * May be null until addItem is first called.
     */
    public List<ResultItem> items;

    public ResultList(int code, List<ResultItem> list) {
        this.code = code;
        this.items = list;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The header start is kept so that finishObjectHeader can fill in the object's length once
        // both fields are written.
        int i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, code);
        // With writeNull false, a null list leaves field 2 out of the parcel.
        SafeParcelWriter.writeTypedList(parcel, 2, items, false);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }

    public final void addItem(@NonNull ResultItem item) {
        // Creates the list on the first add, so a list built as null becomes non-null afterwards.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    @Nullable
    public final List<ResultItem> getItems() {
        return items;
    }

    public final int getCode() {
        return code;
    }
}
