package com.weldeza.stepcount.tools;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.analytics.params.keys.StringDecoder;
import app.util.MainHandler;

import u935u94du94du94du913u917u917.u917u93eu91au91au930u913u93eu935_2;
import u935u94du94du94du913u917u917.u917u935u93eu902u93eu92au94d.u935u941u93eu91bu92au917u935u91au941.u917u917u941u913u935u91au941u91b;

public final class HandlerUtilsKt {
   public static final void runDelayed(long delay, u917u917u941u913u935u91au941u91b<u917u93eu91au91au930u913u93eu935_2> block) {
      u935u94du94du94du913u917u917.u917u935u93eu902u93eu92au94d.u935u902u935u935u92au93e.u917u93eu91au91au930u913u93eu935_2.वंववपा(block, StringDecoder.decode(""));
      MainHandler.Companion.getHandler().postDelayed(() -> {
         runNow(block);
      }, delay);
   }

   public static final void runOnLifecycle(final LifecycleOwner lifecycleOwner, long delay, final Lifecycle.Event endOnEvent, final u917u917u941u913u935u91au941u91b<u917u93eu91au91au930u913u93eu935_2> block) {
      u935u94du94du94du913u917u917.u917u935u93eu902u93eu92au94d.u935u902u935u935u92au93e.u917u93eu91au91au930u913u93eu935_2.वंववपा(lifecycleOwner, StringDecoder.decode(""));
      u935u94du94du94du913u917u917.u917u935u93eu902u93eu92au94d.u935u902u935u935u92au93e.u917u93eu91au91au930u913u93eu935_2.वंववपा(endOnEvent, StringDecoder.decode(""));
      u935u94du94du94du913u917u917.u917u935u93eu902u93eu92au94d.u935u902u935u935u92au93e.u917u93eu91au91au930u913u93eu935_2.वंववपा(block, StringDecoder.decode(""));
      final Runnable task = () -> {
         runTracedAsync(block);
      };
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
            MainHandler.Companion.getHandler().removeCallbacks(task);
            lifecycleOwner.getLifecycle().removeObserver(this);
         }
      };
      lifecycleOwner.getLifecycle().addObserver(observer);
      MainHandler.Companion.getHandler().postDelayed(task, delay);
   }

   public static void runOnLifecycle(LifecycleOwner owner, long delay, Lifecycle.Event event, u917u917u941u913u935u91au941u91b block, int mask, Object unused) {
      if ((mask & 1) != 0) {
         delay = 0L;
      }

      if ((mask & 2) != 0) {
         event = Lifecycle.Event.ON_DESTROY;
      }

      runOnLifecycle(owner, delay, event, block);
   }

   public static final void runNow(u917u917u941u913u935u91au941u91b block) {
      u935u94du94du94du913u917u917.u917u935u93eu902u93eu92au94d.u935u902u935u935u92au93e.u917u93eu91au91au930u913u93eu935_2.वंववपा(block, StringDecoder.decode(""));
      block.invoke();
   }

   public static final void runDirect(u917u917u941u913u935u91au941u91b block) {
      u935u94du94du94du913u917u917.u917u935u93eu902u93eu92au94d.u935u902u935u935u92au93e.u917u93eu91au91au930u913u93eu935_2.वंववपा(block, StringDecoder.decode(""));
      block.invoke();
   }

   public static final void runTracedAsync(u917u917u941u913u935u91au941u91b block) {
      u935u94du94du94du913u917u917.u917u935u93eu902u93eu92au94d.u935u902u935u935u92au93e.u917u93eu91au91au930u913u93eu935_2.वंववपा(block, StringDecoder.decode(""));
      block.invoke();
   }

   public static final void cancelDelayed(final u917u917u941u913u935u91au941u91b<u917u93eu91au91au930u913u93eu935_2> block) {
      u935u94du94du94du913u917u917.u917u935u93eu902u93eu92au94d.u935u902u935u935u92au93e.u917u93eu91au91au930u913u93eu935_2.वंववपा(block, StringDecoder.decode(""));
      MainHandler.Companion.getHandler().removeCallbacks(() -> {
         runDirect(block);
      });
   }
}
