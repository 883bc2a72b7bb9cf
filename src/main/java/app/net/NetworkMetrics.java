/*
 * Collects timing data for an HTTP call: callStarted stamps the start time and URL, and callEnded
 * or callFailed derives callDuration from that stamp. Each CallMetrics made by newCall holds the
 * ConnectionTimings and RequestTimings made by its newConnection and newRequest. The timing
 * classes store a start stamp in one mark method and compute a duration in a later one, so the
 * start call must come before the matching end call. Every field is public and nothing is
 * synchronized.
 */
package app.net;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import app.common.net.AppInfo;
import app.common.net.core.NetworkUtils;

public class NetworkMetrics {
    /**
     * Shared by all instances and seeded from the wall clock at class load, so ids differ between
     * process runs.
     */
    public static final Random random = new Random((System.currentTimeMillis()));
    /**
     * Random per-instance identifier; two instances can collide, but only by chance.
     */
    public final long id = random.nextLong();
    public long callStartTime;
    public long callDuration;
    public IOException failure;
    public HttpUrl redirectUrl;
    public HttpUrl url;
    public boolean ended;
    public int responseCode;
    /**
     * Grows by one entry on each newCall, in creation order.
     */
    public final List<CallMetrics> calls = new ArrayList<>();

    public NetworkMetrics(boolean enabled) {
    }

    public static class CallMetrics {

        public final List<ConnectionTimings> connections = new ArrayList<>();
        public final List<RequestTimings> requests = new ArrayList<>();
        /**
         * Sampled once, when the CallMetrics is created, so it reflects the network at that moment
         * rather than at the end of the call.
         */
        public final byte connectionType = NetworkUtils.getConnectionType(AppInfo.getContext());
        public long startTime;
        public long totalTime;

        /**
         * Appends before returning, so the caller fills in timings on an object the list already
         * holds.
         */
        public ConnectionTimings newConnection() {
            ConnectionTimings timeStampList = new ConnectionTimings();
            connections.add(timeStampList);
            return timeStampList;
        }

        public RequestTimings newRequest() {
            RequestTimings timingsList = new RequestTimings();
            requests.add(timingsList);
            return timingsList;
        }

        public void markStart(long nanoTime) {
            this.startTime = nanoTime;
        }

        /**
         * Needs markStart first; with start 1000 and end 4500, totalTime is 3500.
         */
        public void markEnd(long nanoTime) {
            totalTime = nanoTime - startTime;
        }

        @Override
        public String toString() {
            return stringOf(this);
        }
    }

    /**
     * Uses identityHashCode, so an object overriding hashCode still prints as its identity; this
     * gives the same form as the default Object.toString.
     */
    public static String stringOf(Object o) {
        return o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
    }

    @Override
    public String toString() {
        return stringOf(this);
    }


    public static class RequestTimings {
        public long createdAt;
        public long requestStart;
        public long requestDuration;
        public long requestBase;

        public long responseStart;
        public long responseDuration;
        public long responseBase;
        public long headerDuration;

        public long startTime;
        public long connectStart;
        public long connectEnd;
        public long connectDuration;
        public long connectBase;
        public long endTime;

        /**
         * Starts as elapsedRealtime milliseconds since boot; markCreated can replace it with the
         * caller's own clock value.
         */
        public RequestTimings() {
            createdAt = SystemClock.elapsedRealtime();
        }

        public void markCreated(long nanoTime) {
            this.createdAt = nanoTime;
        }

        public void markStart(long nanoTime) {
            this.startTime = nanoTime;
        }

        public void markCallStart(long nanoTime) {

        }

        public void markConnectBase(long nanoTime) {
            connectBase = nanoTime;
        }

        /**
         * The duration is measured from connectBase, not from connectStart, so markConnectBase
         * must run first; with base 100 and end 350, connectDuration is 250.
         */
        public void markConnect(long connectStart, long connectEnd) {
            this.connectStart = connectStart;
            this.connectEnd = connectEnd;
            this.connectDuration = connectEnd - connectBase;
        }

        public void markRequestBase(long nanoTime) {
            requestBase = nanoTime;
        }

        /**
         * Duration is counted from requestBase set in markRequestBase; markRequestBodyEnd later
         * overwrites requestDuration with the same subtraction at its own time.
         */
        public void markRequest(long nanoTime, Request request) {
            requestStart = nanoTime;
            requestDuration = (nanoTime - requestBase);
        }

        public void markResponseBase(long nanoTime) {
            responseBase = nanoTime;
            Math.max(endTime, requestStart);
        }

        public void markResponseHeaders(Response response, long headerBytesReceived) {
            headerDuration = headerBytesReceived - responseBase;
            int httpCode = response.code();
        }

        public void markRequestBodyEnd(long bytesWritten, long nanoTime) {
            requestDuration = nanoTime - requestBase;
        }

        public void markResponseBodyStart(long nanoTime) {
            responseStart = nanoTime;
        }

        public void markResponse(long nanoTime, long totalReceivedBytes) {
            responseStart = nanoTime;
            endTime = totalReceivedBytes;
            responseDuration = totalReceivedBytes - startTime;
        }

        @Override
        public String toString() {
            return stringOf(this);
        }
    }


    /**
     * Each phase (DNS, TLS, connect) stores its start in one method and computes its duration as
     * end minus start in another.
     */
    public static class ConnectionTimings {
        public InetSocketAddress address;
        public long connectStart;
        public long connectEnd;
        public long connectDuration;
        public long secureStart;
        public long secureDuration;
        public long dnsStart;
        public long dnsDuration;

        public void startDns(long nanoTime) {
            dnsStart = nanoTime;
        }

        public void endDns(long nanoTime) {
            // Needs startDns first; dnsStart 200 and an end of 260 give 60.
            dnsDuration = nanoTime - dnsStart;
        }

        public void markSecureStart(long nanoTime) {
            this.secureStart = nanoTime;
        }

        public void markSecureEnd(long nanoTime) {
            // Pairs with markSecureStart; endSecure does not touch these fields.
            secureDuration = nanoTime - secureStart;
        }

        public void endSecure(long nanoTime) {
        }

        public void markConnectStart(long nanoTime, InetSocketAddress address, Proxy proxy) {
            this.connectStart = nanoTime;
            this.address = address;
        }

        public void markConnectEnd(long nanoTime) {
            // Only records the end stamp; connectDuration is set by endConnect, which subtracts
            // connectStart.
            this.connectEnd = nanoTime;
        }

        public void endConnect(long nanoTime) {
            connectDuration = nanoTime - connectStart;
        }

        @Override
        public String toString() {
            return stringOf(this);
        }
    }

    public CallMetrics newCall() {
        CallMetrics callMetrics = new CallMetrics();
        calls.add(callMetrics);
        return callMetrics;
    }

    /**
     * ended stays false here, so ended together with failure tells a completed call from a failed
     * one; both durations count from callStartTime.
     */
    public void callFailed(IOException e, Call call, long nanoTime) {
        callDuration = nanoTime - callStartTime;
        failure = e;
    }

    public void callEnded(Call call, long nanoTime) {
        callDuration = nanoTime - callStartTime;
        ended = true;
    }

    public void callStarted(Call call, long nanoTime) {
        // Must run before callEnded or callFailed, otherwise callDuration is measured from 0.
        callStartTime = nanoTime;
        url = call.request().url();
    }

    public void responseReceived(Response response) {
        responseCode = response.code();

    }

}
