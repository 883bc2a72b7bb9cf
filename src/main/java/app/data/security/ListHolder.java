/*
 * Generic holder for a list of items and a success flag. setItems rejects null through the Kotlin
 * null check.
 */
package app.data.security;

import java.util.ArrayList;
import java.util.List;

import app.analytics.params.keys.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ListHolder<T> {
    public List<? extends T> items = new ArrayList<>();
    public boolean success;


    /**
     * Unchecked cast that returns the same list object setItems stored, not a copy.
     */
    public final  List<T> getItems() {
        return (List<T>) items;
    }

    public final void setItems(List<? extends T> value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        this.items = value;
    }

    public final void setEmpty(boolean value) {

    }
}
