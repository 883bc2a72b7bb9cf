/*
 * Exposes the Kotlin runtime marker value that signals a suspended coroutine call.
 */
package sim.intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class CoroutineIntrinsics {

    public static final Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
