package app.barcode.parcel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * {@link Set} utilities.
 */
public final class SetUtils {

	/**
	 * An implementation for {@link java.util.AbstractSet#hashCode()}.
	 */
	public static int hashCodeOf(Set<?> set) {
		// Sums member hash codes, counting a null member as 0. An empty set gives 0, and the sum
		// wraps on int overflow.
		int h = 0;
		for (Object member : set) {
			h += (member != null) ? member.hashCode() : 0;
		}
		return h;
	}

	/**
	 * An implementation for {@link Set#removeAll(Collection)}.
	 */
	public static boolean removeAll(Set<?> removeFrom, Collection<?> collection) {
		if (null == collection) {
			// throw null raises a NullPointerException for a null collection.
			throw null;
		}

		// Iterates whichever side is smaller. For example, removeFrom with 3 members against a
		// 10-member Set costs 3 contains checks instead of 10 removals. This path needs
		// removeFrom's iterator to support remove.
		if (collection instanceof Set && collection.size() > removeFrom.size()) {
			Iterator<?> iterator = removeFrom.iterator();
			if (null == collection) {
				throw null;
			}
			boolean changed = false;
			while (iterator.hasNext()) {
				if (collection.contains(iterator.next())) {
					iterator.remove();
					changed = true;
				}
			}
			return changed;
		} else {
			return removeAll(removeFrom, collection.iterator());
		}
	}

	/**
	 * An implementation for {@link Set#removeAll(Collection)}.
	 */
	public static boolean removeAll(Set<?> removeFrom, Iterator<?> iterator) {
		boolean changed = false;
		while (iterator.hasNext()) {
			// The |= keeps changed true once any removal succeeds, even if later duplicates return
			// false.
			changed |= removeFrom.remove(iterator.next());
		}
		return changed;
	}
}
