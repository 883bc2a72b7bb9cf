/*
 * Int predicate that accepts a value exactly when CacheRecordType.lookup returns nonzero for it;
 * callers share the stateless INSTANCE.
 */
package app.barcode.proto;

import app.barcode.result.IntPredicate;

public final class CacheRecord implements IntPredicate {
   public static final IntPredicate INSTANCE = new CacheRecord();

   @Override
   public final boolean test(int value) {
      boolean valid;
      if (CacheRecordType.lookup(value) != 0) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }
}
