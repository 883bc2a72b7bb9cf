/*
 * Callback pair: onStart signals that a conversion began, and onResult delivers the AiResult items
 * it produced.
 */
package app.network.upload.core.callback;

import com.weldeza.stepcount.home.data.AiResult;

import java.util.ArrayList;

public interface AbstractConverter {
    void onStart();

    void onResult(ArrayList<AiResult> arrayList);
}
