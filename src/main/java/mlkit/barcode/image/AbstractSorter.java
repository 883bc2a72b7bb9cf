/*
 * Builds an AppInfo from the set of AppInfo.Candidate entries the component registry holds, so
 * that AppInfo can choose one converter per class.
 */
package mlkit.barcode.image;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbstractSorter implements ComponentFactory {

   public static final AbstractSorter INSTANCE = new AbstractSorter();

   @Override
   public final Object create(ComponentContainer registry) {
      Set<AppInfo.Candidate> set = registry.setOf(AppInfo.Candidate.class);
      return new AppInfo(set);
   }
}
