/*
 * A Callable that looks up the model path for a fixed model name through AccountService;
 * BarcodeModelMetricsLogger passes it to ModelLoader in its constructor.
 */
package app.barcode.parcel;

import java.util.concurrent.Callable;

import app.barcode.scanning.vision.internal.model.AccountService;

public final class ModelPathCallable implements Callable {
    public final String modelName;

    public ModelPathCallable(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public final Object call() {
        String str = this.modelName;
        int i = BarcodeModelMetricsLogger.DEFAULT_VERSION;
        return AccountService.getInstance().getModelPath(str);
    }
}
