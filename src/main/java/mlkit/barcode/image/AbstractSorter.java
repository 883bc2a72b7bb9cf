package mlkit.barcode.image;

import java.util.Set;

import app.component.factory.LoginListener;
import app.component.factory.Registry;

public final class AbstractSorter implements LoginListener {

   public static final AbstractSorter INSTANCE = new AbstractSorter();

   @Override
   public final Object create(Registry registry) {
      // Duplicate classes among candidates are resolved by priority inside AppInfo.
      Set<AppInfo.Candidate> set = registry.getAll(AppInfo.Candidate.class);
      return new AppInfo(set);
   }
}
