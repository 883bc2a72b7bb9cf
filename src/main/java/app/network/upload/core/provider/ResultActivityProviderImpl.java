/*
 * Implements ResultActivityProvider by registering itself in ServiceRegistry and mapping each
 * result kind to an activity class. Availability and clearing both delegate to the shared
 * CacheLogger instance. launch reads PageState and AdFlow from the registry to choose between the
 * camera screen and the ad screen, so those services must be registered before it runs.
 */
package app.network.upload.core.provider;

import android.content.Context;
import android.content.Intent;

import app.widget.SignResultActivity;
import app.widget.WordResultActivity;
import app.widget.CameraActivity;
import app.widget.ResultActivity;
import app.widget.ResultPreviewActivity;
import app.widget.CopyTextActivity;

import com.weldeza.bridge.home.CameraConfig;

import app.network.feature.ads.AdFlow;
import app.camera.result.config.ResultActivityProvider;
import app.ads.di.ServiceRegistry;
import app.page.observer.PageState;
import app.ui.lazy.CacheLogger;

import app.analytics.params.keys.StringDecoder;

public final class ResultActivityProviderImpl implements ResultActivityProvider {

    @Override
    public void init(Context context) {
        // The entry is stored under the interface's name, so lookups by ResultActivityProvider
        // find this object; before init runs, the registry holds no entry from this class.
        ServiceRegistry.INSTANCE.put(ResultActivityProvider.class.getName(), this);
    }

    @Override
    public boolean isAvailable() {
        return CacheLogger.instance.isEnabled();
    }

    @Override
    public Class<?> getCommonSignPage() {
        return SignResultActivity.class;
    }

    @Override
    public Class<?> getQrCodePage() {
        // The scanned value is shown (and copied) from ImageCache's caption
        return CopyTextActivity.class;
    }

    @Override
    public void clear() {
        CacheLogger.instance.clear();
    }


    @Override
    public Class<?> getWordPage() {
        return WordResultActivity.class;
    }

    @Override
    public Class<?> getAiPage() {
        return ResultPreviewActivity.class;
    }

    @Override
    public void launch(Context context, CameraConfig config, String selectAreaType) {
        // The result of each registry lookup is used at once, so PageState and AdFlow must already
        // be registered.
        boolean isSpecialUser = ServiceRegistry.INSTANCE.get(PageState.class).isReady();
        boolean isWalkEnabled = ServiceRegistry.INSTANCE.get(AdFlow.class).isAdEnabled();
        // The ad class is looked up even when the camera branch is taken.
        Class cls = ServiceRegistry.INSTANCE.get(AdFlow.class).getAdActivityClass();
        // With neither flag set, the ad page is opened instead of the camera
        if (!isSpecialUser && !isWalkEnabled) {
            context.startActivity(new Intent(context, cls));
        } else {
            // For example, isReady false with isAdEnabled true still reaches this branch, because
            // either flag alone opens the camera.
            Intent intent = new Intent(context, CameraActivity.class);
            // The config travels to the camera screen as an Intent extra under a decoded key.
            intent.putExtra(StringDecoder.decode(""), config);
            context.startActivity(intent);
        }
    }

    @Override
    public Class<?> getCommonPage() {
        return ResultActivity.class;
    }
}
