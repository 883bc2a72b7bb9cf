package app.main.service.scan;

import android.content.Context;

import com.weldeza.bridge.home.ResultType;

import app.ads.di.ServiceRegistry;
import app.analytics.params.keys.StringDecoder;
import app.camera.result.config.CameraConfigFactory;
import app.camera.result.config.ResultActivityProvider;

/** The scan entry: opens the camera in its QR code mode through the result pages' provider. */
public final class QrScanLauncher implements ScanLauncher {
    @Override
    public void init(Context context) {
        ServiceRegistry.INSTANCE.put(ScanLauncher.class.getName(), this);
    }

    @Override
    public void show(Context context) {
        ServiceRegistry.INSTANCE.get(ResultActivityProvider.class)
                .launch(context, CameraConfigFactory.create(ResultType.TYPE_QR_CODE), StringDecoder.decode(""));
    }
}
