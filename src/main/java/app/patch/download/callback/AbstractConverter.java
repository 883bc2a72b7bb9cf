/*
 * Callback contract that receives one File when an operation produces its result.
 */
package app.patch.download.callback;

import java.io.File;

public interface AbstractConverter {
    void onResult(File result);
}
