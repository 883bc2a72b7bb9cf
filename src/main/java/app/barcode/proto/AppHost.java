/*
 * Int predicate that accepts a value exactly when AttrDao.lookup returns nonzero for it; callers
 * share the single INSTANCE, which holds no state.
 */
package app.barcode.proto;

import app.barcode.result.IntPredicate;

public final class AppHost implements IntPredicate {
   public static final IntPredicate INSTANCE = new AppHost();

   @Override
   public final boolean test(int value) {
      boolean valid;
      if (AttrDao.lookup(value) != 0) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }
}
