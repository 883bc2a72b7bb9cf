/*
 * Turns groups of optional event fields into an Android Bundle and passes it, with a fixed numeric
 * event id, to Logger.sendEvent. Each builder overload adds only its non-null arguments, storing
 * the strings, the Long, the Double and the Integer under keys returned by StringDecoder.decode.
 * It then calls the two-argument logEvent with its own constant id. Each overload that takes
 * defaultMask and marker first nulls the arguments whose bits are set, then calls the builder with
 * the same leading parameters, so a cleared argument is left out of the bundle.
 */
package app.analytics.events;

import android.os.Bundle;
import app.analytics.params.keys.StringDecoder;

/**
 * The class has no fields, so each call builds its own Bundle and nothing carries over from one
 * call to the next.
 */
public final class AppContext {
   static {
      // Runs once, when the class is first initialized and before any logEvent body executes; the
      // returned value is discarded.
      StringDecoder.decode("");
   }

   /**
    * Every builder path in this class ends here. The bundle is handed on unchanged together with
    * the caller's event id.
    */
   public static final void logEvent(int eventId, Bundle bundle) {
      Logger.sendEvent(eventId, bundle);
   }

   /**
    * Ten optional fields in a fixed order: three strings, a Long, four strings, a Double and an
    * Integer. A null argument adds no key at all, rather than a key with a null value. For
    * example, passing only first and intArg gives a bundle with two entries.
    */
   public static final void logEvent(String first, String second, String third, Long longArg, String fourth, String fifth, String sixth, String seventh, Double doubleArg, Integer intArg) {
      Bundle bundle = new Bundle();
      // The key is fetched through StringDecoder.decode at the moment of each put, so the decode
      // call runs once for each non-null argument.
      if (first != null) {
         bundle.putString(StringDecoder.decode(""), first);
      }

      if (second != null) {
         bundle.putString(StringDecoder.decode(""), second);
      }

      if (third != null) {
         bundle.putString(StringDecoder.decode(""), third);
      }

      if (longArg != null) {
         // Unboxing is reached only after the null check above; reordering these two lines would
         // throw NullPointerException for an absent Long.
         long longValue = longArg;
         bundle.putLong(StringDecoder.decode(""), longValue);
      }

      if (fourth != null) {
         bundle.putString(StringDecoder.decode(""), fourth);
      }

      if (fifth != null) {
         bundle.putString(StringDecoder.decode(""), fifth);
      }

      if (sixth != null) {
         bundle.putString(StringDecoder.decode(""), sixth);
      }

      if (seventh != null) {
         bundle.putString(StringDecoder.decode(""), seventh);
      }

      if (doubleArg != null) {
         // Same pattern as the Long: the Double is unboxed only once it is known to be non-null.
         double doubleValue = doubleArg;
         bundle.putDouble(StringDecoder.decode(""), doubleValue);
      }

      if (intArg != null) {
         int intValue = intArg;
         bundle.putInt(StringDecoder.decode(""), intValue);
      }

      // The constant identifies this ten-field layout; the other builders pass different
      // constants, so the id tells the receiver which layout was built.
      logEvent(84030069, bundle);
   }

   // Each bit set in defaultMask replaces the matching argument with null before delegating.
   public static void logEvent(String first, String second, String third, Long longArg, String fourth, String fifth, String sixth, String seventh, Double doubleArg, Integer intArg, int defaultMask, Object marker) {
      // Bits map to parameters in declaration order: 1 is first, 8 is longArg, 512 is intArg. For
      // example, defaultMask 9 (1 + 8) drops first and longArg. Bits above 512 are not tested, so
      // a mask of 1024 changes nothing here.
      if ((defaultMask & 1) != 0) {
         first = null;
      }

      if ((defaultMask & 2) != 0) {
         second = null;
      }

      if ((defaultMask & 4) != 0) {
         third = null;
      }

      if ((defaultMask & 8) != 0) {
         longArg = null;
      }

      if ((defaultMask & 16) != 0) {
         fourth = null;
      }

      if ((defaultMask & 32) != 0) {
         fifth = null;
      }

      if ((defaultMask & 64) != 0) {
         sixth = null;
      }

      if ((defaultMask & 128) != 0) {
         seventh = null;
      }

      if ((defaultMask & 256) != 0) {
         doubleArg = null;
      }

      if ((defaultMask & 512) != 0) {
         intArg = null;
      }

      // The now-null arguments fall through the builder's null checks and are omitted from the
      // bundle.
      logEvent(first, second, third, longArg, fourth, fifth, sixth, seventh, doubleArg, intArg);
   }

   /**
    * Twelve optional fields: this adds eighth and ninth between seventh and doubleArg in the
    * parameter list. The event id also differs from the ten-field builder.
    */
   public static final void logEvent(String first, String second, String third, Long longArg, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, Double doubleArg, Integer intArg) {
      Bundle bundle = new Bundle();
      if (first != null) {
         bundle.putString(StringDecoder.decode(""), first);
      }

      if (second != null) {
         bundle.putString(StringDecoder.decode(""), second);
      }

      if (third != null) {
         bundle.putString(StringDecoder.decode(""), third);
      }

      if (longArg != null) {
         long longValue = longArg;
         bundle.putLong(StringDecoder.decode(""), longValue);
      }

      if (fourth != null) {
         bundle.putString(StringDecoder.decode(""), fourth);
      }

      if (fifth != null) {
         bundle.putString(StringDecoder.decode(""), fifth);
      }

      if (sixth != null) {
         bundle.putString(StringDecoder.decode(""), sixth);
      }

      // Strings are stored in the order eighth, ninth, then seventh, not in parameter order. A
      // Bundle keeps only the last value put under a given key, so this order decides which value
      // remains if two decoded keys coincide.
      if (eighth != null) {
         bundle.putString(StringDecoder.decode(""), eighth);
      }

      if (ninth != null) {
         bundle.putString(StringDecoder.decode(""), ninth);
      }

      // seventh is written after eighth and ninth, matching the order used in the fifteen-field
      // builder and in both logEventExtended builders.
      if (seventh != null) {
         bundle.putString(StringDecoder.decode(""), seventh);
      }

      if (doubleArg != null) {
         double doubleValue = doubleArg;
         bundle.putDouble(StringDecoder.decode(""), doubleValue);
      }

      if (intArg != null) {
         int intValue = intArg;
         bundle.putInt(StringDecoder.decode(""), intValue);
      }

      // This twelve-field layout is reported under its own constant.
      logEvent(84024181, bundle);
   }

   // Each bit set in defaultMask replaces the matching argument with null before delegating.
   public static void logEvent(String first, String second, String third, Long longArg, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, Double doubleArg, Integer intArg, int defaultMask, Object marker) {
      // Because eighth and ninth take bits 256 and 512 here, doubleArg and intArg move to 1024 and
      // 2048. For example, a mask of 512 clears intArg in the ten-field variant but ninth here, so
      // masks must not be reused across overloads.
      if ((defaultMask & 1) != 0) {
         first = null;
      }

      if ((defaultMask & 2) != 0) {
         second = null;
      }

      if ((defaultMask & 4) != 0) {
         third = null;
      }

      if ((defaultMask & 8) != 0) {
         longArg = null;
      }

      if ((defaultMask & 16) != 0) {
         fourth = null;
      }

      if ((defaultMask & 32) != 0) {
         fifth = null;
      }

      if ((defaultMask & 64) != 0) {
         sixth = null;
      }

      if ((defaultMask & 128) != 0) {
         seventh = null;
      }

      if ((defaultMask & 256) != 0) {
         eighth = null;
      }

      if ((defaultMask & 512) != 0) {
         ninth = null;
      }

      if ((defaultMask & 1024) != 0) {
         doubleArg = null;
      }

      if ((defaultMask & 2048) != 0) {
         intArg = null;
      }

      // Delegates to the twelve-field logEvent, which drops the arguments cleared above.
      logEvent(first, second, third, longArg, fourth, fifth, sixth, seventh, eighth, ninth, doubleArg, intArg);
   }

   /**
    * Fifteen optional fields: tenth, eleventh and twelfth are added after ninth. Each is still
    * stored only when non-null.
    */
   public static final void logEvent(String first, String second, String third, Long longArg, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, Double doubleArg, Integer intArg) {
      Bundle bundle = new Bundle();
      if (first != null) {
         bundle.putString(StringDecoder.decode(""), first);
      }

      if (second != null) {
         bundle.putString(StringDecoder.decode(""), second);
      }

      if (third != null) {
         bundle.putString(StringDecoder.decode(""), third);
      }

      if (longArg != null) {
         long longValue = longArg;
         bundle.putLong(StringDecoder.decode(""), longValue);
      }

      if (fourth != null) {
         bundle.putString(StringDecoder.decode(""), fourth);
      }

      if (fifth != null) {
         bundle.putString(StringDecoder.decode(""), fifth);
      }

      if (sixth != null) {
         bundle.putString(StringDecoder.decode(""), sixth);
      }

      if (eighth != null) {
         bundle.putString(StringDecoder.decode(""), eighth);
      }

      if (ninth != null) {
         bundle.putString(StringDecoder.decode(""), ninth);
      }

      if (tenth != null) {
         bundle.putString(StringDecoder.decode(""), tenth);
      }

      if (eleventh != null) {
         bundle.putString(StringDecoder.decode(""), eleventh);
      }

      if (twelfth != null) {
         bundle.putString(StringDecoder.decode(""), twelfth);
      }

      // As in the twelve-field builder, seventh is stored only after all the higher-numbered
      // strings.
      if (seventh != null) {
         bundle.putString(StringDecoder.decode(""), seventh);
      }

      if (doubleArg != null) {
         double doubleValue = doubleArg;
         bundle.putDouble(StringDecoder.decode(""), doubleValue);
      }

      if (intArg != null) {
         int intValue = intArg;
         bundle.putInt(StringDecoder.decode(""), intValue);
      }

      // This fifteen-field layout is reported under its own constant.
      logEvent(84029813, bundle);
   }

   // Each bit set in defaultMask replaces the matching argument with null before delegating.
   public static void logEvent(String first, String second, String third, Long longArg, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, Double doubleArg, Integer intArg, int defaultMask, Object marker) {
      // Bits run from 1 (first) up to 16384 (intArg) in parameter order. For example, defaultMask
      // 24576 (8192 + 16384) drops both numeric fields and keeps every string. No bit above 16384
      // is tested.
      if ((defaultMask & 1) != 0) {
         first = null;
      }

      if ((defaultMask & 2) != 0) {
         second = null;
      }

      if ((defaultMask & 4) != 0) {
         third = null;
      }

      if ((defaultMask & 8) != 0) {
         longArg = null;
      }

      if ((defaultMask & 16) != 0) {
         fourth = null;
      }

      if ((defaultMask & 32) != 0) {
         fifth = null;
      }

      if ((defaultMask & 64) != 0) {
         sixth = null;
      }

      if ((defaultMask & 128) != 0) {
         seventh = null;
      }

      if ((defaultMask & 256) != 0) {
         eighth = null;
      }

      if ((defaultMask & 512) != 0) {
         ninth = null;
      }

      if ((defaultMask & 1024) != 0) {
         tenth = null;
      }

      if ((defaultMask & 2048) != 0) {
         eleventh = null;
      }

      if ((defaultMask & 4096) != 0) {
         twelfth = null;
      }

      if ((defaultMask & 8192) != 0) {
         doubleArg = null;
      }

      if ((defaultMask & 16384) != 0) {
         intArg = null;
      }

      // Delegates to the fifteen-field logEvent, not to any logEventExtended overload.
      logEvent(first, second, third, longArg, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, doubleArg, intArg);
   }

   /**
    * Fills the bundle exactly like the twelve-field logEvent, with the same order, types and null
    * skipping. Only the event id passed at the end differs.
    */
   public static final void logEventExtended(String first, String second, String third, Long longArg, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, Double doubleArg, Integer intArg) {
      Bundle bundle = new Bundle();
      if (first != null) {
         bundle.putString(StringDecoder.decode(""), first);
      }

      if (second != null) {
         bundle.putString(StringDecoder.decode(""), second);
      }

      if (third != null) {
         bundle.putString(StringDecoder.decode(""), third);
      }

      if (longArg != null) {
         long longValue = longArg;
         bundle.putLong(StringDecoder.decode(""), longValue);
      }

      if (fourth != null) {
         bundle.putString(StringDecoder.decode(""), fourth);
      }

      if (fifth != null) {
         bundle.putString(StringDecoder.decode(""), fifth);
      }

      if (sixth != null) {
         bundle.putString(StringDecoder.decode(""), sixth);
      }

      if (eighth != null) {
         bundle.putString(StringDecoder.decode(""), eighth);
      }

      if (ninth != null) {
         bundle.putString(StringDecoder.decode(""), ninth);
      }

      // seventh again follows eighth and ninth, so the entry order matches the twelve-field
      // logEvent.
      if (seventh != null) {
         bundle.putString(StringDecoder.decode(""), seventh);
      }

      if (doubleArg != null) {
         double doubleValue = doubleArg;
         bundle.putDouble(StringDecoder.decode(""), doubleValue);
      }

      if (intArg != null) {
         int intValue = intArg;
         bundle.putInt(StringDecoder.decode(""), intValue);
      }

      // This constant is the only difference from the twelve-field logEvent's result.
      logEvent(84020853, bundle);
   }

   // Each bit set in defaultMask replaces the matching argument with null before delegating.
   public static void logEventExtended(String first, String second, String third, Long longArg, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, Double doubleArg, Integer intArg, int defaultMask, Object marker) {
      // Uses the same bit layout as the masked twelve-field logEvent: 1024 clears doubleArg and
      // 2048 clears intArg.
      if ((defaultMask & 1) != 0) {
         first = null;
      }

      if ((defaultMask & 2) != 0) {
         second = null;
      }

      if ((defaultMask & 4) != 0) {
         third = null;
      }

      if ((defaultMask & 8) != 0) {
         longArg = null;
      }

      if ((defaultMask & 16) != 0) {
         fourth = null;
      }

      if ((defaultMask & 32) != 0) {
         fifth = null;
      }

      if ((defaultMask & 64) != 0) {
         sixth = null;
      }

      if ((defaultMask & 128) != 0) {
         seventh = null;
      }

      if ((defaultMask & 256) != 0) {
         eighth = null;
      }

      if ((defaultMask & 512) != 0) {
         ninth = null;
      }

      if ((defaultMask & 1024) != 0) {
         doubleArg = null;
      }

      if ((defaultMask & 2048) != 0) {
         intArg = null;
      }

      // Stays within logEventExtended, so the bundle is reported under 84020853 rather than
      // 84024181.
      logEventExtended(first, second, third, longArg, fourth, fifth, sixth, seventh, eighth, ninth, doubleArg, intArg);
   }

   /**
    * Builds the same fifteen-entry layout as the fifteen-field logEvent, then reports it under a
    * different id.
    */
   public static final void logEventExtended(String first, String second, String third, Long longArg, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, Double doubleArg, Integer intArg) {
      Bundle bundle = new Bundle();
      if (first != null) {
         bundle.putString(StringDecoder.decode(""), first);
      }

      if (second != null) {
         bundle.putString(StringDecoder.decode(""), second);
      }

      if (third != null) {
         bundle.putString(StringDecoder.decode(""), third);
      }

      if (longArg != null) {
         long longValue = longArg;
         bundle.putLong(StringDecoder.decode(""), longValue);
      }

      if (fourth != null) {
         bundle.putString(StringDecoder.decode(""), fourth);
      }

      if (fifth != null) {
         bundle.putString(StringDecoder.decode(""), fifth);
      }

      if (sixth != null) {
         bundle.putString(StringDecoder.decode(""), sixth);
      }

      if (eighth != null) {
         bundle.putString(StringDecoder.decode(""), eighth);
      }

      if (ninth != null) {
         bundle.putString(StringDecoder.decode(""), ninth);
      }

      if (tenth != null) {
         bundle.putString(StringDecoder.decode(""), tenth);
      }

      if (eleventh != null) {
         bundle.putString(StringDecoder.decode(""), eleventh);
      }

      if (twelfth != null) {
         bundle.putString(StringDecoder.decode(""), twelfth);
      }

      // seventh is stored after twelfth, as in every builder with more than ten fields.
      if (seventh != null) {
         bundle.putString(StringDecoder.decode(""), seventh);
      }

      if (doubleArg != null) {
         double doubleValue = doubleArg;
         bundle.putDouble(StringDecoder.decode(""), doubleValue);
      }

      if (intArg != null) {
         int intValue = intArg;
         bundle.putInt(StringDecoder.decode(""), intValue);
      }

      // This id separates this fifteen-field layout from the one logEvent reports under 84029813.
      logEvent(84029557, bundle);
   }

   // Each bit set in defaultMask replaces the matching argument with null before delegating.
   public static void logEventExtended(String first, String second, String third, Long longArg, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, Double doubleArg, Integer intArg, int defaultMask, Object marker) {
      // Uses the same fifteen-bit layout as the masked fifteen-field logEvent, from 1 for first
      // through 16384 for intArg; higher bits are ignored.
      if ((defaultMask & 1) != 0) {
         first = null;
      }

      if ((defaultMask & 2) != 0) {
         second = null;
      }

      if ((defaultMask & 4) != 0) {
         third = null;
      }

      if ((defaultMask & 8) != 0) {
         longArg = null;
      }

      if ((defaultMask & 16) != 0) {
         fourth = null;
      }

      if ((defaultMask & 32) != 0) {
         fifth = null;
      }

      if ((defaultMask & 64) != 0) {
         sixth = null;
      }

      if ((defaultMask & 128) != 0) {
         seventh = null;
      }

      if ((defaultMask & 256) != 0) {
         eighth = null;
      }

      if ((defaultMask & 512) != 0) {
         ninth = null;
      }

      if ((defaultMask & 1024) != 0) {
         tenth = null;
      }

      if ((defaultMask & 2048) != 0) {
         eleventh = null;
      }

      if ((defaultMask & 4096) != 0) {
         twelfth = null;
      }

      if ((defaultMask & 8192) != 0) {
         doubleArg = null;
      }

      if ((defaultMask & 16384) != 0) {
         intArg = null;
      }

      // Delegates to the fifteen-field logEventExtended, so the result is reported under 84029557.
      logEventExtended(first, second, third, longArg, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, doubleArg, intArg);
   }
}
