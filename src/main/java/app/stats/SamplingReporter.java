/*
 * Sends a named event for a channel, but only for a random sample of calls, after storing the
 * channel string in AppContext. The event carries the channel's version code and uses a listener
 * that ignores its reply.
 */
package app.stats;

import android.content.Context;
import android.text.TextUtils;

import java.util.Random;

import app.analytics.shumeng.AppContext;
import app.analytics.shumeng.BaseListener;
import app.channel.info.ChannelInfo;
import app.analytics.params.keys.StringDecoder;

public class SamplingReporter {

    /**
     * This is the sample threshold. nextInt(100) gives 0 to 99 and a value at most sampleRate
     * passes. With 30, the 31 values 0 to 30 pass, about 31 calls in 100; 99 or more keeps every
     * call.
     */
    public static int sampleRate;

    public static Random random = new Random(System.currentTimeMillis());

    public static void report(Context context, ChannelInfo channelInfo, final String eventName) {
        if (channelInfo == null) {
            return;
        }
        // Missing channel info or an empty channel string ends the call before any sampling.
        String orderId = channelInfo.getChannel();
        if (TextUtils.isEmpty(orderId)) {
            return;
        } else {
            int result = random.nextInt(100);
            if (result > sampleRate) {
                return;
            }
        }
        AppContext.setData(StringDecoder.decode("HFE="), orderId);
        String version = String.valueOf(channelInfo.getVersionCode());
        AppContext.onEvent(context, eventName, version, orderId, new BaseListener() {

            @Override
            public void handler(String callbackMessage) {
            }

        });
    }

}
