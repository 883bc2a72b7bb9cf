/*
 * Listener that compares each event's content with a decoded constant and, on a match, posts
 * message code 3 to the AppInitializer singleton's handler.
 */
package app.patch.download.verified;

import app.analytics.params.keys.StringDecoder;

public final class AppInfo implements app.common.net.AppInfo.Listener2 {

    @Override
    public final void onEvent(String content) {
        if (StringDecoder.decode("").equals(content)) {
            AppInitializer.getInstance().handler.sendEmptyMessage(3);
        }
    }
}
