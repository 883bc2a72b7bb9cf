package app.patch.download.verified;

import lib.secure.text.codec.TextDecoder;

public final class AppInfo implements app.common.net.AppHolder.Listener2 {

    @Override
    public final void onEvent(String content) {
        if (TextDecoder.decode("").equals(content)) {
            AppInitializer.getInstance().handler.sendEmptyMessage(3);
        }
    }
}
