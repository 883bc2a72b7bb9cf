/*
 * Gathers components built from the given options and adds a single ComponentImpl only when the
 * options are enabled, so the list can stay empty.
 */
package app.collect.internal;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public final class ComponentList implements ModelBuilder {
  @VisibleForTesting
  public final List components;

  public ComponentList(Context context, BuildOptions buildOptions) {
    components = new ArrayList<>();

    if (buildOptions.isEnabled()) {
      this.components.add(new ComponentImpl(context, buildOptions));
    }
  }
}
