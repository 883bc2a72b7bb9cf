package app.task.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class ManagedTaskTest {
    final List<String> log = new ArrayList<>();
    final ManagedTask task = new ManagedTask() {
        @Override
        public void load() {
            log.add("load");
        }

        @Override
        public void unload() {
            log.add("unload");
        }
    };
    final CancellationTokenSource cancel = new CancellationTokenSource();

    @Test
    public void loadsBeforeTheFirstCallRunsQueuedCallsInTurnAndUnloadsOnTheLastRelease() {
        ArrayDeque<Runnable> pending = new ArrayDeque<>();
        Executor later = pending::add;
        task.acquire();
        Task<String> first = task.submit(later, () -> "one", cancel.getToken());
        Task<String> second = task.submit(later, () -> "two", cancel.getToken());
        // The second call waits in the queue until the first has run.
        assertEquals(1, pending.size());
        pending.poll().run();
        assertEquals("one", first.getResult());
        assertEquals(1, pending.size());
        pending.poll().run();
        assertEquals("two", second.getResult());
        task.release(Runnable::run);
        assertEquals("[load, unload]", log.toString());
    }

    @Test
    public void failuresReachTheTaskAndRuntimeErrorsBecomeInternalErrors() {
        task.acquire();
        MlKitException given = new MlKitException("bad image", 3);
        Task<Object> failed = task.submit(Runnable::run, () -> { throw given; }, cancel.getToken());
        assertSame(given, failed.getException());
        Task<Object> crashed = task.submit(Runnable::run, () -> { throw new IllegalStateException(); }, cancel.getToken());
        assertEquals(13, ((MlKitException) crashed.getException()).getErrorCode());
        cancel.cancel();
        assertTrue(task.submit(Runnable::run, () -> "late", cancel.getToken()).isCanceled());
    }
}
