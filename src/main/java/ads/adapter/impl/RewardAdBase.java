/*
 * Abstract base for one rewarded ad slot: it holds the host activity, the view container, the code
 * id, the channel, an ad type and the loading, loaded and finished flags, and subclasses supply
 * the actual load. Setters return the same instance, so configuration can be chained before load
 * is called. Listener handling and reward notices go through the AdLoadReporter built in the
 * constructor; the listener lives there, not in this class. Two helpers translate values: mapCode
 * turns one integer code into another, and normalize turns a name into a decoded string for a
 * given type. release detaches the container's views and drops the activity and container
 * references.
 */
package ads.adapter.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.reward.RewardItem;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import ad.report.event.AdLoadReporter;
import app.ads.controller.AdCallback;
import app.analytics.params.keys.StringDecoder;

/**
 * Subclasses must implement load; every other member here is final except destroy and release.
 */
public abstract class RewardAdBase {
   public Activity activity;
   public ViewGroup container;
   /**
    * Public and mutable: if it is set to null, setAdListener drops the listener silently,
    * getListener returns null and onReward does nothing.
    */
   public AdLoadReporter reporter;
   public int adType;
   /**
    * Starts as true in the constructor; only setEnabled changes it here.
    */
   public boolean enabled;
   public String channel;
   public String codeId;
   /**
    * finished, loaded and loading change only through their setters or direct field writes in this
    * class; load is abstract, so subclasses are expected to update them.
    */
   public boolean finished;
   public boolean loaded;
   public boolean loading;
   public boolean autoShow;
   public int delay;
   public int mode;
   public String key;

   public final String getCodeId() {
      return codeId;
   }

   public final int getAdType() {
      return adType;
   }

   public final boolean isEnabled() {
      return enabled;
   }

   public final Activity getActivity() {
      return activity;
   }

   /**
    * Fixed table, with the result boxed so that a miss can be null: 1 gives 4, 2 and 6 both give
    * 1, 4 gives 5, 7 gives 0 and 8 gives 6. Any other code, such as 3, 5 or 0, gives null, so
    * callers must null-check before unboxing.
    */
   public final Integer mapCode(int code) {
      if (code == 1) {
         return 4;
      } else if (code == 2) {
         return 1;
      } else if (code == 4) {
         return 5;
      } else if (code == 6) {
         return 1;
      } else if (code == 7) {
         return 0;
      } else {
         return code != 8 ? null : 6;
      }
   }

   // Maps a lower-cased name to its decoded form for the given ad type; unknown names give null.
   public final String normalize(String value, int type) {
      if(value != null) {
         // Locale.ROOT keeps the lower-casing the same whatever the device locale is, so the
         // equals checks below do not change between devices.
         String lower = value.toLowerCase(Locale.ROOT);
         // Kotlin's intrinsic throws if its argument is null, so a null here would stop normalize
         // before any matching.
         Intrinsics.checkNotNullExpressionValue(lower, StringDecoder.decode(""));
         if(lower != null) {
            value = lower;
         }
      }

      String key;
      // One branch per supported type: 1, 2, 4, 6, 7 and 8. Any other type falls to the nested
      // else at 178 and returns null. A null value returns null in every branch.
      if(type == 1) {
         if(value == null) {
            return null;
         }

         // The switch on hashCode only narrows the choice; the equals check in each case confirms
         // the exact string, because different strings can share a hash. A hash hit with the wrong
         // text returns null.
         switch(value.hashCode()) {
         case -995541405:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            // Cases that assign key break out of the switch and get their result from the single
            // decode call at the end of the method.
            key = "";
            break;
         case 3432:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         case 87957:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         case 102199:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         case 119733:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         case 93498907:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         default:
            return null;
         }
      } else if(type == 2) {
         if(value == null) {
            return null;
         }

         // For type 2, only the first case stores a key and falls through to the final decode. The
         // other five cases return their own decoded string at once.
         switch(value.hashCode()) {
         case -995541405:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         case 3432:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            return StringDecoder.decode("");
         case 87957:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            return StringDecoder.decode("");
         case 102199:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            return StringDecoder.decode("");
         case 119733:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            return StringDecoder.decode("");
         case 93498907:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            return StringDecoder.decode("");
         default:
            return null;
         }
      } else if(type != 4) {
         if(type != 6) {
            if(type != 7) {
               // Type 8 and a null value are rejected together here. All types not handled earlier
               // also end here and return null.
               if(type != 8 || value == null) {
                  return null;
               }

               switch(value.hashCode()) {
               case -995541405:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               case 3432:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               case 87957:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               case 102199:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               case 119733:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               case 93498907:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               default:
                  return null;
               }

            } else {
               if(value == null) {
                  return null;
               }

               switch(value.hashCode()) {
               case -995541405:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               case 3432:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               case 87957:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               case 102199:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               case 119733:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               case 93498907:
                  if(!value.equals(StringDecoder.decode(""))) {
                     return null;
                  }

                  key = "";
                  break;
               default:
                  return null;
               }

            }
         } else {
            if(value == null) {
               return null;
            }

            // Type 6 follows the same pattern as type 2: the first case sets key, and the other
            // five return directly.
            switch(value.hashCode()) {
            case -995541405:
               if(!value.equals(StringDecoder.decode(""))) {
                  return null;
               }

               key = "";
               break;
            case 3432:
               if(!value.equals(StringDecoder.decode(""))) {
                  return null;
               }

               return StringDecoder.decode("");
            case 87957:
               if(!value.equals(StringDecoder.decode(""))) {
                  return null;
               }

               return StringDecoder.decode("");
            case 102199:
               if(!value.equals(StringDecoder.decode(""))) {
                  return null;
               }

               return StringDecoder.decode("");
            case 119733:
               if(!value.equals(StringDecoder.decode(""))) {
                  return null;
               }

               return StringDecoder.decode("");
            case 93498907:
               if(!value.equals(StringDecoder.decode(""))) {
                  return null;
               }

               return StringDecoder.decode("");
            default:
               return null;
            }

         }
      } else {
         if(value == null) {
            return null;
         }

         switch(value.hashCode()) {
         case -995541405:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         case 3432:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         case 87957:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         case 102199:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         case 119733:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         case 93498907:
            if(!value.equals(StringDecoder.decode(""))) {
               return null;
            }

            key = "";
            break;
         default:
            return null;
         }

      }
      // This line runs only when a case assigned key; every other path has already returned.
      return StringDecoder.decode(key);
   }

   /**
    * Setters return this, so calls chain, for example new
    * Sub().setActivity(a).setContainer(c).setCodeId(id).setEnabled(true).
    */
   public final RewardAdBase setActivity(@Nullable Activity activity) {
      this.activity = activity;
      return this;
   }

   @NotNull
   public final RewardAdBase setContainer(@Nullable ViewGroup container) {
      this.container = container;
      return this;
   }

   @NotNull
   public final RewardAdBase setCodeId(@Nullable String codeId) {
      this.codeId = codeId;
      return this;
   }

   @NotNull
   public final RewardAdBase setAdListener(@Nullable AdCallback listener) {
      // The listener is handed to the reporter rather than kept in a field; getListener reads it
      // back from the same reporter.
      AdLoadReporter reporter = this.reporter;
      if(reporter != null) {
         reporter.setAdListener(listener);
      }

      return this;
   }

   @NotNull
   public final RewardAdBase setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
   }

   /**
    * The item must be non-null or the Kotlin check throws. Apart from that check its contents are
    * not read; only the reporter is told that a reward happened.
    */
   public final void onReward(@NotNull RewardItem item) {
      Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
      AdLoadReporter reporter = this.reporter;
      if(reporter != null) {
         reporter.notifyReward();
      }
   }

   public final boolean isFinished() {
      return finished;
   }

   /**
    * Each subclass starts its own request here. The base class neither calls load nor sets any
    * flags around it.
    */
   public abstract void load();

   public final boolean isLoading() {
      return loading;
   }

   public final void setLoading(boolean loading) {
      this.loading = loading;
   }

   public final AdCallback getListener() {
      return reporter != null ? reporter.getAdListener() : null;
   }

   /**
    * Same effect as setAdListener, but with no return value.
    */
   public final void setListener(@Nullable AdCallback listener) {
      setAdListener(listener);
   }

   /**
    * getAdUnitId and setAdUnitId read and write the same codeId field as getCodeId and setCodeId.
    */
   public final String getAdUnitId() {
      return codeId;
   }

   public final void setAdUnitId(@Nullable String adUnitId) {
      this.codeId = adUnitId;
   }

   /**
    * Subclasses can override destroy; the base version only calls release.
    */
   public void destroy() {
      release();
   }

   /**
    * Views are removed before the field is cleared, so the container is left empty rather than
    * still holding ad views. Afterwards getContainer and getActivity return null, while the
    * reporter, codeId, channel and flags are left as they were.
    */
   public void release() {
      ViewGroup container = this.container;
      if(container != null) {
         container.removeAllViews();
      }

      this.container = null;
      this.activity = null;
   }

   /**
    * The index argument is not stored; the method only returns this so it can sit in a setter
    * chain.
    */
   public final RewardAdBase setIndex(int index) {
      return this;
   }

   public final AdLoadReporter getReporter() {
      return reporter;
   }

   public final void setFinished(boolean finished) {
      this.finished = finished;
   }

   public final ViewGroup getContainer() {
      return container;
   }

   public final boolean isLoaded() {
      return loaded;
   }

   public final String getChannel() {
      return channel;
   }

   public final RewardAdBase setAdType(int adType) {
      this.adType = adType;
      return this;
   }

   public final RewardAdBase setChannel(@Nullable String channel) {
      this.channel = channel;
      return this;
   }

   public final RewardAdBase setLoaded(boolean loaded) {
      this.loaded = loaded;
      return this;
   }

   /**
    * The reporter is created up front, so listener and reward calls reach it right away. enabled
    * starts as true, while the other flags start false, the ints 0 and the references null by Java
    * defaults.
    */
   public RewardAdBase() {
      this.reporter = new AdLoadReporter();
      this.enabled = true;
   }
}
