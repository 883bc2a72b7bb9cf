package app.collect.internal;

import android.content.Context;

/**
 * A component that ComponentList builds from enabled options: the context and the options.
 */
public final class ComponentImpl {
  public final Context context;
  public final BuildOptions buildOptions;

  public ComponentImpl(Context context, BuildOptions buildOptions) {
    this.context = context;
    this.buildOptions = buildOptions;
  }
}
