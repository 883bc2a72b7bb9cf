package app.network.upload.core.provider;

import android.content.Context;
import android.content.Intent;

import app.widget.SignResultActivity;
import app.widget.WordResultActivity;
import app.widget.CameraActivity;
import app.widget.ResultActivity;
import app.widget.ResultPreviewActivity;
import app.widget.MainActivity;

import com.weldeza.bridge.home.CameraConfig;

import app.network.feature.ads.AdFlow;
import app.camera.result.config.ResultActivityProvider;
import app.ads.di.DialogType;
import app.page.observer.PageState;
import app.network.upload.core.CacheLogger;

import app.analytics.params.keys.StringDecoder;

public final class ResultActivityProviderImpl implements ResultActivityProvider {

    @Override
    public void init(Context context) {
        DialogType.instance.register(ResultActivityProvider.class.getName(), this);
    }

    @Override
    public boolean isCacheEnabled() {
        return CacheLogger.instance.isEnabled();
    }

    @Override
    public Class<?> getSignResultClass() {
        return SignResultActivity.class;
    }

    @Override
    public Class<?> getMainClass() {
        return MainActivity.class;
    }

    @Override
    public void clearCache() {
        CacheLogger.instance.clear();
    }


    @Override
    public Class<?> getWordResultClass() {
        return WordResultActivity.class;
    }

    @Override
    public Class<?> getPreviewClass() {
        return ResultPreviewActivity.class;
    }

    @Override
    public void openCamera(Context context, CameraConfig config, String selectAreaType) {
        boolean isSpecialUser = DialogType.instance.get(PageState.class).isEnabled();
        boolean isWalkEnabled = DialogType.instance.get(AdFlow.class).isAdEnabled();
        Class cls = DialogType.instance.get(AdFlow.class).getAdActivityClass();
        // With neither flag set, the ad page is opened instead of the camera
        if (!isSpecialUser && !isWalkEnabled) {
            context.startActivity(new Intent(context, cls));
        } else {
            Intent intent = new Intent(context, CameraActivity.class);
            intent.putExtra(StringDecoder.decode(""), config);
            context.startActivity(intent);
        }
    }

    @Override
    public Class<?> getCommonPage() {
        return ResultActivity.class;
    }
}
