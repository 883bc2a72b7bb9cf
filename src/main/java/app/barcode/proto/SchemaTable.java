/*
 * Int predicate that accepts a value exactly when ItemTableV1.lookup returns nonzero for it;
 * callers share the stateless INSTANCE.
 */
package app.barcode.proto;

import app.barcode.result.IntPredicate;

public final class SchemaTable implements IntPredicate {
   public static final IntPredicate INSTANCE = new SchemaTable();

   @Override
   public final boolean test(int value) {
      boolean valid;
      if (ItemTableV1.lookup(value) != 0) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }
}
