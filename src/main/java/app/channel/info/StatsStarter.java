/*
 * Sets up statistics once per process and retries the setup once if it fails. start installs an
 * AppRuntime event listener that forwards each event through a new Builder, instantiates the
 * channel info class by reflection, then calls trySetup. trySetup installs a network-metrics
 * listener that folds each request's metrics into one EventReporter.reportDetail call, and replays
 * Builder events queued in events into StatsManager. It then records the channel class name and a
 * bundle, and on success initializes StatsInitializer. A failed setup is retried once after 2
 * seconds on ThreadPools.MAIN.
 */
package app.channel.info;

import android.app.Application;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import bolts.Continuation;
import bolts.Task;
import org.json.JSONArray;

import api.BaseChannelInfo;
import app.net.AppInitializer;
import app.net.Callback2;
import app.net.NetworkMetrics;
import app.channel.info.core.store.Builder;
import app.config.legacy.core.AppRuntime;
import app.stats2.StatsManager;
import app.stats2.ThreadPools;
import app.analytics.params.keys.StringDecoder;

/**
 * Starts the stats components once and retries the setup after a delay if it fails.
 */
public class StatsStarter {

    /**
     * Set under the class lock so concurrent start calls set up once. It is set only after
     * instantiation succeeds, so a thrown RuntimeException leaves it false and a later call can
     * try again.
     */
    public static boolean started;
    public static Class<? extends BaseChannelInfo> channelClass;
    /**
     * Drained into StatsManager and cleared by each trySetup call.
     */
    public static List<Builder> events = new ArrayList<>();

    public static void start(final Application app, final Class<? extends BaseChannelInfo> channelInfoClass) {
        synchronized (StatsStarter.class) {
            if (started) {
                return;
            }

            AppRuntime.setEventListener(new AppRuntime.EventListener2() {
                @Override
                public void onEvent(String tag, int id, Bundle bundle) {
                    new Builder(tag).build().send(id, bundle);
                }
            });

            // The created instance is not kept. A failure turns into a RuntimeException that
            // reaches the caller of start.
            if (channelInfoClass != null) {
                try {
                    Class.forName(channelInfoClass.getName()).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }
            }

            started = true;
        }

        // Assigned outside the lock, after started is already true.
        channelClass = channelInfoClass;
        boolean ok = trySetup(app, channelInfoClass);
        // There is only one retry, and runSetup's result is ignored.
        if (!ok) {
            // Retry the setup after a delay.
            Task.delay(2000L)
                    .continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(Task<Void> result) {
                            runSetup(app, channelInfoClass);
                            return null;
                        }
                    }, ThreadPools.MAIN);
        }
    }

    /**
     * The argument is ignored; the result is true until start has run with a non-null class.
     */
    public static boolean isChannelMissing(String channelCode) {
        return channelClass == null;
    }

    /**
     * The listener install and event replay happen whether or not recording succeeds. A retry
     * therefore reinstalls the listener and replays events queued since the first try.
     */
    public static boolean trySetup(Application app, final Class<? extends BaseChannelInfo> channelInfoClass) {
        AppInitializer.setStatsListener(new Callback2() {
            @Override
            public void call(NetworkMetrics nm) {
                String requestId = String.valueOf(nm.id);
                HttpUrl httpUrl = nm.url;
                // A missing URL or redirect URL becomes decoded placeholder text.
                String url = httpUrl == null ? StringDecoder.decode("") : httpUrl.toString();
                HttpUrl httpUrl1 = nm.redirectUrl;
                String referrer = httpUrl1 == null ? StringDecoder.decode("") : httpUrl1.toString();
                // Strip the query string.
                if (url.indexOf('?') >= 0) {
                    url = url.substring(0, url.indexOf('?'));
                }
                String query;
                String referrerBase;
                if (referrer.indexOf('?') >= 0) {
                    referrerBase = referrer.substring(0, referrer.indexOf('?'));
                    if (referrer.length() - referrerBase.length() > 1) {
                        query = referrer.substring(referrer.indexOf('?') + 1, referrer.length());
                    } else {
                        query = StringDecoder.decode("");
                    }
                } else {
                    referrerBase = referrer;
                    query = "";
                }
                String success = nm.ended ? StringDecoder.decode("") :
                        StringDecoder.decode("");
                IOException error = nm.failure;
                String errorMessage = error == null ? StringDecoder.decode("") :
                        error.getMessage();
                // attempts is the number of calls in the metrics.
                int attempts = nm.calls.size();
                long connectTime = nm.callDuration;

                long startTotal = 0;
                long endTotal = 0;
                long timeTotal = 0;
                long requestDurationTotal = 0;
                long responseDurationTotal = 0;
                long dnsDurationTotal = 0;
                long tLSDurationTotal = 0;
                long connectStart = 0;
                long connectDuration = 0;
                JSONArray ipAddresses = new JSONArray();

                // The value passed in the proxy argument is the response code as text.
                String proxy = String.valueOf(nm.responseCode);
                // Ends as the connection type of the last call, or stays -100 when there are no
                // calls.
                byte code = -100;

                // Timings are summed across all calls and their connections and requests. Two
                // calls with totalTime 120 and 80 give timeTotal 200. Only connections with a
                // resolved address add an IP.
                for (NetworkMetrics.CallMetrics cm : nm.calls) {
                    code = cm.connectionType;
                    timeTotal += cm.totalTime;

                    for (NetworkMetrics.ConnectionTimings ct : cm.connections) {
                        startTotal += ct.connectStart;
                        endTotal += ct.connectEnd;
                        dnsDurationTotal += ct.dnsDuration;
                        tLSDurationTotal += ct.secureDuration;

                        if (ct.address != null && ct.address.getAddress() != null) {
                            ipAddresses.put(ct.address.getAddress().getHostAddress());
                        }
                    }

                    for (NetworkMetrics.RequestTimings rt : cm.requests) {
                        requestDurationTotal += rt.requestDuration;
                        responseDurationTotal += rt.responseDuration;
                        connectStart += rt.connectStart;
                        connectDuration += rt.connectDuration;
                    }
                }

                // connectDuration is passed before connectStart.
                EventReporter.reportDetail(
                        requestId, url, code, attempts,
                        startTotal, endTotal, timeTotal, connectTime,
                        success, errorMessage, requestDurationTotal,
                        responseDurationTotal, dnsDurationTotal,
                        tLSDurationTotal, connectDuration, connectStart, proxy,
                        query, referrerBase);
            }
        });
        for (Builder event : events) {
            StatsManager.getInstance().record(event);
        }
        events.clear();

        // done becomes true only if both records finish without an exception. Only then does
        // StatsInitializer start.
        boolean done = false;
        try {
            if (channelInfoClass != null) {
                StatsManager.getInstance().record(channelInfoClass.getName());
            }
            Bundle b = new Bundle();
            b.putInt(StringDecoder.decode(""), 4);
            StatsManager.getInstance().record(b);
            done = true;
        } catch (Exception ignore) {
        }

        if (done) {
            StatsInitializer.init(app);
        }
        return done;
    }

    /**
     * Used by the delayed retry in start.
     */
    public static boolean runSetup(Application app, Class channelCodeClass) {
        return trySetup(app, channelCodeClass);
    }

}
