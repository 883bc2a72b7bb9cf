/*
 * Keeps one process-wide queue of Runnables and starts a worker thread, built around c, when a
 * task is added and no worker is recorded. The two static helpers expose the queue and clear the
 * worker field, so the next add starts a fresh thread.
 */
package com.alipay.apmobilesecuritysdk.f;

import com.didiglobal.booster.instrument.ShadowThread;

import java.util.LinkedList;

public final class b {
    public static b a = new b();
    public LinkedList<Runnable> c = new LinkedList<>();
    public Thread b = null;

    public static b a() {
        return a;
    }

    public final synchronized void a(Runnable r) {
        this.c.add(r);
        // Both this check and the add run under the instance lock.
        if (this.b == null) {
            Thread shadowThread = new ShadowThread(new c(this), "\u200bcom.alipay.apmobilesecuritysdk.f.b");
            this.b = shadowThread;
            ShadowThread.setThreadName(shadowThread, "\u200bcom.alipay.apmobilesecuritysdk.f.b");
            shadowThread.start();
        }
    }

    public static Thread b(b taskQueueRunner) {
        taskQueueRunner.b = null;
        return null;
    }

    public static LinkedList a(b taskQueueRunner) {
        return taskQueueRunner.c;
    }
}
