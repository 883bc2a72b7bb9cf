/*
 * Implements StateSource, giving a readiness flag, a Recorder and a count.
 */
package app.barcode.result;

/**
 * Stub source whose accessors all throw.
 */
public final class StateHolder implements StateSource {
    @Override
    public final boolean isReady() {
        throw null;
    }
    @Override
    public final Recorder getRecorder() {
        throw null;
    }
    @Override
    public final int getCount() {
        throw null;
    }
}
