/*
 * Callback with one write method that takes a datatransport Event carrying T.
 */
package barcode.scanner.options.api;

import com.google.android.datatransport.Event;

public interface AppContext<T> {
    void write(Event<T> response);
}
