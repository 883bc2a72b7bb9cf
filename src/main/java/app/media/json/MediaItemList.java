/*
 * Immutable wrapper around a non-null list of LyricLine values whose equality and hash code come
 * straight from the list, so two wrappers are equal when their lists hold equal elements in the
 * same order.
 */
package app.media.json;

import java.util.List;

import app.lyric.fetch.LyricLine;
import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItemList {

	public final List<LyricLine> items;

	public MediaItemList(List<LyricLine> items) {
		// Rejects a null list at construction; the list itself is stored as given, so later
		// changes to it show through this wrapper.
		Intrinsics.checkParameterIsNotNull(items, StringDecoder.decode(""));
		this.items = items;
	}

	public final List<LyricLine> getItems() {
		return items;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof MediaItemList) {
				MediaItemList itemsList = (MediaItemList) obj;
				if (Intrinsics.areEqual(items, itemsList.items)) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		List<LyricLine> list = items;
		// Delegates to the list's hashCode, so the hash changes if the wrapped list is modified.
		if (list != null) {
			return list.hashCode();
		}
		return 0;
	}

	@Override
	public String toString() {
		return (StringDecoder.decode("") + items + StringDecoder.decode(""));
	}

}
