/*
 * Holds one converter Provider per class, chosen from a set of prioritised candidates. Candidate
 * is a plain holder of a class, a Provider and an int priority, and the constructor fills the
 * factories map.
 */
package mlkit.barcode.image;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.inject.Provider;

public class AppInfo {
   public final Map factories = new HashMap();

   // For each class, keeps the converter of the candidate with the highest priority (later ties win).
   public AppInfo(Set<AppInfo.Candidate> candidates) {

      // priorities gets an entry in the same step as factories, so any key found in factories has
      // a priority here and checkNotNull passes. With two candidates for one class at priorities 2
      // and 5, the 5 is kept whichever comes first in the set.
      Map<Class, Integer> priorities = new HashMap();
      for(AppInfo.Candidate candidate : candidates) {
         Class clazz = candidate.getClazz();
         if (factories.containsKey(clazz)) {
            int priority = candidate.getPriority();
            Integer existingPriority = priorities.get(clazz);
            Preconditions.checkNotNull(existingPriority);
            if (priority < existingPriority) {
               continue;
            }
         }

         factories.put(clazz, candidate.getConverter());
         priorities.put(clazz, candidate.getPriority());
      }

   }

   public static class Candidate {

      public Class clazz;
      public Provider converter;
      public int priority;

      public final int getPriority() {
         return this.priority;
      }

      public final Class getClazz() {
         return this.clazz;
      }

      public final Provider getConverter() {
         return this.converter;
      }
   }
}
