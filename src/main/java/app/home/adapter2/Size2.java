/*
 * Immutable pair of string resource ids, a title and a subtitle, used as the item type of
 * ItemAdapter. Equality and hashing cover both ids, so equal pairs match in hashed collections.
 */
package app.home.adapter2;

import app.analytics.params.keys.StringDecoder;

public final class Size2 {
    public final int titleResId;
    public final int subtitleResId;

    public Size2(int i, int i2) {
        this.titleResId = i;
        this.subtitleResId = i2;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) obj;
        return this.titleResId == size2.titleResId && this.subtitleResId == size2.subtitleResId;
    }

    public int hashCode() {
        // For example, titleResId 2 and subtitleResId 5 give 2*31+5 = 67, while swapping them
        // gives 5*31+2 = 157, so the order of the ids matters.
        return (this.titleResId * 31) + this.subtitleResId;
    }

    public String toString() {
        return StringDecoder.decode("") + this.titleResId + StringDecoder.decode("") + this.subtitleResId + ')';
    }

    public final int getSubtitleResId() {
        return this.subtitleResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
