/*
 * Contract for the component that opens camera result screens. It launches a page for a
 * CameraConfig and a path, can be cleared, reports whether it is available, and exposes the page
 * classes that CameraConfigFactory chooses from. DefaultImpls supplies a default path when the
 * caller leaves it out.
 */
package app.camera.result.config;

import android.content.Context;

import com.weldeza.bridge.home.CameraConfig;

import app.ads.di.NetBase;
import app.analytics.params.keys.StringDecoder;

public interface ResultActivityProvider extends NetBase {
    void launch(Context context, CameraConfig config, String path);

    void clear();

    Class<?> getAiPage();

    boolean isAvailable();

    Class<?> getCommonPage();

    Class<?> getCommonSignPage();

    Class<?> getWordPage();


    Class<?> getQrCodePage();


    public static final class DefaultImpls {
        // 默认参数桥接: 掩码第 3 位表示 path 取默认值
        public static void launch(ResultActivityProvider resultActivityProvider, Context context, CameraConfig cameraConfig, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            } else {
                // The mask bit with value 4 selects the default path. A mask of 4 or 5 replaces
                // str, while a mask of 3 keeps the caller's path.
                if ((i & 4) != 0) {
                    str = StringDecoder.decode("");
                }

                resultActivityProvider.launch(context, cameraConfig, str);
            }
        }
    }
}
