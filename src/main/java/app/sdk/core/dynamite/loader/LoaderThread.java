/*
 * Thread that drops itself to the lowest priority and then blocks indefinitely on its own monitor
 * until it is interrupted.
 */
package app.sdk.core.dynamite.loader;

import android.os.Process;

import com.didiglobal.booster.instrument.ShadowThread;

/**
 * 以最低优先级常驻等待的线程。
 */
public final class LoaderThread extends Thread {
    // 线程名固定，不使用传入的 moduleName
    public LoaderThread(ThreadGroup group, String moduleName) {
        super(group, ShadowThread.makeThreadName("GmsDynamite", "\u200bcom.google.android.gms.dynamite.zza"));
    }

    /**
     * 以最低优先级一直等待，直到线程被中断。
     */
    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        synchronized (this) {
            try {
                // Looping back into wait means spurious wakeups or notify calls do not end the
                // thread; only an interrupt exits run.
                while (true) {
                    this.wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
