/*
 * One OkHttp event listener per call records the call's timings into a NetworkMetrics object and
 * passes that object to every registered callback when the call ends or fails. Each event callback
 * reads SystemClock.elapsedRealtime, moves the numbered stage through transition, and writes the
 * time into one of three nested timing objects: callMetrics for the call, connectTimer for a DNS
 * lookup and its connect, and connectionMetrics for one request on an acquired connection. The
 * order of events matters: callStart creates callMetrics before the DNS and connect events use it,
 * and connectionAcquired creates connectionMetrics before the request and response events use it.
 * The callback list is static, so every listener shares it, and access to it is synchronized on
 * the list.
 */
package app.metrics;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import app.http.calls.urls.CallUrls;
import app.net.Callback2;
import app.net.NetworkMetrics;

public class MetricsEventListener extends EventListener {

    /**
     * Holds everything recorded for this listener; it is the object passed to the callbacks.
     */
    public final NetworkMetrics metrics;

    /**
     * Number of the last stage reached, 0 before callStart; transition compares each new stage
     * with it.
     */
    public int state;

    /**
     * Set while the last response is a 301, so that a call that ends on it is skipped, with no metrics or notification.
     */
    public boolean redirected;

    /**
     * Created in callStart and replaced in transition when a dnsStart (stage 2) follows
     * connectionReleased (stage 18).
     */
    public NetworkMetrics.CallMetrics callMetrics;

    /**
     * Created in connectionAcquired and replaced in transition when requestHeadersStart (stage 10)
     * follows responseBodyEnd (stage 17).
     */
    public NetworkMetrics.RequestTimings connectionMetrics;

    /**
     * Null until the first dnsStart or connectStart; every dnsStart replaces it with fresh
     * connection timings.
     */
    public NetworkMetrics.ConnectionTimings connectTimer;

    /**
     * Static, so a callback added once is notified for the calls of every listener from then on.
     */
    public final static List<Callback2> listeners = new ArrayList<>();

    public MetricsEventListener(int callId,boolean enabled){
        metrics = new NetworkMetrics(enabled);
    }

    public static void addListener(Callback2 listener){
        // Null is ignored, and a callback already in the list (by equals) is not added again, so
        // it runs once per notification.
        if(listener == null){ return; }
        synchronized (listeners){
            if(!listeners.contains(listener)){
                listeners.add(listener);
            }
        }
    }

    public static void notifyListeners(NetworkMetrics metrics){
        // Callbacks run while the lock is held, on the thread that delivered the event, so
        // addListener on another thread waits until all of them have returned.
        synchronized (listeners){
            for(Callback2 l:listeners){
                l.call(metrics);
            }
        }
    }


    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // Clears the flag and returns, so a call ending on a 301 skips its callEnd.
        if(redirected){
            redirected = false;
            return;
        }
        // Taken before the stage change so the end time excludes the bookkeeping that follows.
        final long now = SystemClock.elapsedRealtime();
        transition(20);
        metrics.callEnded(call,now);

        notifyListeners(metrics);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        final long now = SystemClock.elapsedRealtime();
        // Stage 2 means a lookup started but dnsEnd never came, so the DNS timing is closed at the
        // failure time.
        if(state == 2){
            connectTimer.endDns(now);
        }
        transition(19);
        metrics.callFailed(ioe,call,now);

        notifyListeners(metrics);
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        final long now = SystemClock.elapsedRealtime();
        transition(1);
        // callStarted runs before newCall, so the call-level data exists when the first call
        // timings are created.
        metrics.callStarted(call,now);
        callMetrics = metrics.newCall();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, address, proxy, protocol);
        final long now = SystemClock.elapsedRealtime();
        transition(8);
        connectTimer.endConnect(now);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, address, proxy, protocol, ioe);
        final long now = SystemClock.elapsedRealtime();
        // The connect timing is closed before stage 7; if a later connectStart comes with no new
        // dnsStart, it reuses this same connectTimer.
        connectTimer.endConnect(now);
        transition(7);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
        super.connectStart(call, address, proxy);
        final long now = SystemClock.elapsedRealtime();
        transition(4);
        // connectTimer comes from the latest dnsStart; a host given as an IP address has no lookup,
        // so its connect starts its own timings.
        if (connectTimer == null) {
            connectTimer = callMetrics.newConnection();
        }
        connectTimer.markConnectStart(now,address,proxy);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        final long now = SystemClock.elapsedRealtime();
        transition(9);
        // Each acquired connection marks the call start and opens a new request timing, replacing
        // any earlier connectionMetrics.
        callMetrics.markStart(now);
        connectionMetrics = callMetrics.newRequest();
        connectionMetrics.markConnectBase(now);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        final long now = SystemClock.elapsedRealtime();
        transition(18);
        callMetrics.markEnd(now);
        // The duration runs from connectBase, set in connectionAcquired, to the release, so it
        // covers the time the connection was held.
        connectionMetrics.markConnect(connectionMetrics.connectBase, now);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        final long now = SystemClock.elapsedRealtime();
        transition(3);
        // Needs the connectTimer created by dnsStart of the same lookup.
        connectTimer.endDns(now);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        // Runs on every lookup, so metrics.url ends up holding the URL seen at the latest
        // dnsStart.
        captureUrl(call);
        final long now = SystemClock.elapsedRealtime();
        transition(2);
        // A new timing per lookup, so each DNS and connect attempt is kept separately instead of
        // overwriting the last.
        connectTimer = callMetrics.newConnection();
        connectTimer.startDns(now);
    }

    @Override
    public void requestBodyEnd(Call call, long bytesWritten) {
        super.requestBodyEnd(call, bytesWritten);
        final long now = SystemClock.elapsedRealtime();
        transition(13);
        connectionMetrics.markRequestBodyEnd(bytesWritten,now);
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        final long now = SystemClock.elapsedRealtime();
        transition(12);
        connectionMetrics.markStart(now);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        final long now = SystemClock.elapsedRealtime();
        transition(11);
        connectionMetrics.markRequest(now,request);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        final long now = SystemClock.elapsedRealtime();
        transition(10);
        // For a second request on the same connection, transition has already swapped in a new
        // connectionMetrics before this mark.
        connectionMetrics.markRequestBase(now);
    }

    @Override
    public void responseBodyEnd(Call call, long bytesRead) {
        super.responseBodyEnd(call, bytesRead);
        final long now = SystemClock.elapsedRealtime();
        transition(17);
        // The duration starts from the connectionMetrics.responseStart value and ends now.
        connectionMetrics.markResponse(connectionMetrics.responseStart,now);
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        final long now = SystemClock.elapsedRealtime();
        transition(16);
        connectionMetrics.markResponseBodyStart(now);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        final long now = SystemClock.elapsedRealtime();
        transition(15);
        // Called for every response, including a 301 whose call then skips callEnd.
        metrics.responseReceived(response);
        connectionMetrics.markResponseHeaders(response,now);
        // Only 301 counts as a redirect; other 3xx codes end normally. A followed redirect's next response clears it.
        redirected = response.code() == 301;
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        final long now = SystemClock.elapsedRealtime();
        transition(14);
        connectionMetrics.markResponseBase(now);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        final long now = SystemClock.elapsedRealtime();
        transition(6);
        connectTimer.markSecureEnd(now);
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        final long now = SystemClock.elapsedRealtime();
        transition(5);
        connectTimer.markSecureStart(now);
    }

    /*
     * Stages are numbered in event order, from 1 (call start) to 20 (call end).
     * Going back to an earlier stage starts new call or request timings.
     */
    public final void transition(int next){
        // Only two backward moves act: 18 to 2 starts new call timings and 17 to 10 starts new
        // request timings. Any other backward move, such as 7 back to 4 when another connect is
        // tried, only updates state. Example: state 18, then dnsStart calls transition(2); 2 < 18
        // and the pair matches, so callMetrics is replaced.
        if(next < state){

            if(state == 18 &&
                    next == 2){
                callMetrics = metrics.newCall();
            }else if(state == 17 &&
                    next == 10){
                connectionMetrics = callMetrics.newRequest();
            }
        }
        // Set in every case, including forward jumps that skip stages, such as 4 straight to 8
        // when there is no TLS.
        state = next;
    }

    public final void captureUrl(Call call){
        String url = CallUrls.urlFor(call);

        // TextUtils.isEmpty is true for both null and "", so either clears the URL.
        if(TextUtils.isEmpty(url)){
            metrics.url = null;
        }else {
            // HttpUrl.get throws IllegalArgumentException when the string is not a well-formed
            // http or https URL.
            metrics.url = HttpUrl.get(url);
        }


    }
}
