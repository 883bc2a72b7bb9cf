package app.barcode.result;

/**
 * Field value kept in its encoded form until it is read; EntryIterator wraps entries holding one
 * in a LazyEntry.
 */
public class LazyField {
}
