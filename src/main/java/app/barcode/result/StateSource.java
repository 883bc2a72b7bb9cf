package app.barcode.result;

/** What a message's state source answers: whether it is ready, its message and its count. */
public interface StateSource {
    boolean isReady();

    Recorder getRecorder();

    int getCount();
}
