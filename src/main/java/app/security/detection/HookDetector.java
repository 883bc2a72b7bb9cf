/*
 * Detects hook frameworks in three independent ways: library and jar mappings, a class-loading
 * probe, and the shape of a captured stack trace. The two static checks need no setup. isHooked
 * examines the Throwable passed to the constructor, so that Throwable should be created at the
 * point whose call stack is to be judged.
 */
package app.security.detection;

import android.os.Process;

import androidx.annotation.UiThread;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.device.id.NibbleSwap;
import app.strings.EncodedStrings;

public final class HookDetector {
  public final Throwable throwable;

  public HookDetector(Throwable throwable) {
    this.throwable = throwable;
  }

  public static boolean hasXposedMaps() {
    Set<String> modules = new HashSet<>();
    try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Process.myPid() + "/maps"))) {
      for (String line; (line = reader.readLine()) != null; ) {
        // Only lines naming a .so or .jar file are checked, and "xpose" is matched
        // case-insensitively. If reading fails, the lines collected so far still decide the
        // result.
        if (line.endsWith(".so") || line.endsWith(".jar")) {
          if (line.toLowerCase(Locale.ROOT).contains("xpose")) {
            modules.add(line);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return !modules.isEmpty();
  }

  public static boolean hasClassLoadError() {
    try {
      // The class name is kept encoded and is decoded by NibbleSwap at call time.
      // ClassNotFoundException and a successful load both yield false, and only other exceptions
      // yield true.
      ClassLoader.getSystemClassLoader().loadClass(NibbleSwap.decode(EncodedStrings.ENCODED_CLASS_NAME));
    } catch (Exception e) {
      if (e instanceof ClassNotFoundException) {
        return false;
      }
      return true;
    }
    return false;
  }

  // True when the marker is found or the stack does not end in ZygoteInit.
  @UiThread
  public final boolean isHooked() {
    boolean hasEnvOfAddedByZygoteInit = false, bottomStackIsZygote = false, hasStackMarker = false;
    try {
      StackTraceElement[] stackTraceElements = throwable.getStackTrace();
      // A missing stack array is treated as hooked.
      if (stackTraceElements == null) {
        return true;
      }
      int stackTraceElementsLength = stackTraceElements.length;
      for (int i = 0; i < stackTraceElementsLength; i++) {
        String className = stackTraceElements[i].toString();
        // The marker is compared with each frame's full toString form, which includes the class,
        // method and source location.
        if (className.contains(NibbleSwap.decode(EncodedStrings.ENCODED_STACK_MARKER))) {
          hasStackMarker = true;
        }
        if (className.contains("com.android.internal.os.ZygoteInit")) {
          hasEnvOfAddedByZygoteInit = true;
          // bottomStackIsZygote is set only when ZygoteInit is the last, outermost frame. A
          // ZygoteInit frame higher up sets only hasEnvOfAddedByZygoteInit.
          if (stackTraceElements.length - 1 == i) {
            bottomStackIsZygote = true;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    new StringBuilder("flag =").append(hasStackMarker ? 1 : 0).append("，hasZygote=").append(hasEnvOfAddedByZygoteInit).append(",bottomStackIsZygote=").append(bottomStackIsZygote);
    return hasStackMarker || !hasEnvOfAddedByZygoteInit || !bottomStackIsZygote;
  }
}
