package app.collect.internal;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The names registered by the ML Kit parts (app.task.AbstractConverter registers "common").
 */
public final class DownloadEntry {
  public static final Set<String> NAMES = new CopyOnWriteArraySet<>();

  public static void register(String name) {
    NAMES.add(name);
  }
}
