/*
 * Contract for a coroutine frame that exposes its caller frame and its stack trace element.
 */
package sim.coroutine;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();

    StackTraceElement getStackTraceElement();
}
