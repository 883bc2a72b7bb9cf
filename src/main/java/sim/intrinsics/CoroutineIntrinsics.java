package sim.intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public class CoroutineIntrinsics extends IntrinsicsKt__IntrinsicsJvmKt {

    public static final Object getCOROUTINE_SUSPENDED() {
        // Returns the single shared marker a suspending call yields when it suspended rather than
        // produced a value.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
