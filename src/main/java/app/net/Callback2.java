/*
 * Single-method callback interface that is handed a NetworkMetrics object when invoked.
 */
package app.net;

public interface Callback2 {
    void call(NetworkMetrics networkMetrics2);
}
