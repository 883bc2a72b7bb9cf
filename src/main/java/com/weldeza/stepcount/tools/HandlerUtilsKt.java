/*
 * Schedules Kotlin blocks on the shared main handler, either after a plain delay or tied to a
 * lifecycle owner so that a pending run is dropped when a chosen event arrives. runDelayed and
 * cancelDelayed are linked through the block itself, which serves as the handler token.
 * runOnLifecycle registers its observer before posting, and the observer's detach removes both the
 * pending task and the observer. The three run helpers invoke the block at once on the calling
 * thread.
 */
package com.weldeza.stepcount.tools;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.analytics.params.keys.StringDecoder;
import app.util.MainHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerUtilsKt {
   public static final void runDelayed(long delay, Function0<Unit> block) {
      Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
      // The block is the token, so cancelDelayed(block) can remove it.
      MainHandler.Companion.getMainHandler().postDelayed(() -> {
         runNow(block);
      }, block, delay);
   }

   public static final void runOnLifecycle(final LifecycleOwner lifecycleOwner, long delay, final Lifecycle.Event endOnEvent, final Function0<Unit> block) {
      Intrinsics.checkNotNullParameter(lifecycleOwner, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(endOnEvent, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
      // The task is kept in a local so that detach passes this same Runnable instance to
      // removeCallbacks. A new lambda would not match it.
      final Runnable task = () -> {
         runTracedAsync(block);
      };
      // Only ON_STOP, ON_PAUSE and ON_DESTROY are watched. For any other endOnEvent the observer
      // never detaches and the task is not cancelled. If the task runs first, the observer still
      // waits for its event before removing itself.
      final LifecycleObserver observer = new LifecycleObserver() {
         @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
         public final void onStop() {
            if (endOnEvent == Lifecycle.Event.ON_STOP) {
               this.detach();
            }

         }

         @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
         public final void onPause() {
            if (endOnEvent == Lifecycle.Event.ON_PAUSE) {
               this.detach();
            }

         }

         @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
         public final void onDestroy() {
            if (endOnEvent == Lifecycle.Event.ON_DESTROY) {
               this.detach();
            }

         }

         public final void detach() {
            MainHandler.Companion.getMainHandler().removeCallbacks(task);
            lifecycleOwner.getLifecycle().removeObserver(this);
         }
      };
      lifecycleOwner.getLifecycle().addObserver(observer);
      MainHandler.Companion.getMainHandler().postDelayed(task, delay);
   }

   /**
    * Fills in defaults from mask: bit 0x1 sets delay to 0 and bit 0x2 sets the event to
    * ON_DESTROY. For example, mask 3 posts with no delay and cancels on destroy. The last
    * parameter is ignored.
    */
   public static void runOnLifecycle(LifecycleOwner owner, long delay, Lifecycle.Event event, Function0 block, int mask, Object unused) {
      if ((mask & 1) != 0) {
         delay = 0L;
      }

      if ((mask & 2) != 0) {
         event = Lifecycle.Event.ON_DESTROY;
      }

      runOnLifecycle(owner, delay, event, block);
   }

   public static final void runNow(Function0 block) {
      Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
      block.invoke();
   }

   public static final void runDirect(Function0 block) {
      Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
      block.invoke();
   }

   public static final void runTracedAsync(Function0 block) {
      Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
      block.invoke();
   }

   public static final void cancelDelayed(final Function0<Unit> block) {
      Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
      MainHandler.Companion.getMainHandler().removeCallbacksAndMessages(block);
   }
}
