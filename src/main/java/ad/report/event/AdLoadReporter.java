/*
 * Tracks a single ad request from start to finish and reports each step to analytics. start, or
 * reportRequest and its two aliases, stores the start time, scene and slot, and derives a request
 * id by digesting a random string joined with that time. The lifecycle methods pass each event to
 * the optional AdCallback. For load, cache, show, click, close, skip, reward, complete, load error
 * and end, they also send an EventParams event carrying the request id, scene, normalized slot,
 * milliseconds since start and the OAID. Every report reads the fields that start sets, so start
 * must run first for each request, and calling it again replaces the id and restarts the clock.
 * Most report and notify methods are thin aliases into a few core methods, and the $default
 * statics substitute null for the arguments flagged in a bit mask.
 */
package ad.report.event;

import app.ads.controller.AdCallback;
import app.analytics.events.EventParams;
import app.analytics.params.keys.StringDecoder;
import app.util.RandomStrings;

import meltenia.u935u94du91au917u941.u935u935u917u917.u917u917u941u913u935u91au941u91b.util.DigestUtils;
import meltenia.u935u94du91au917u941.u935u935u917u917.u917u917u941u913u935u91au941u91b.util.StringNormalizer;

import com.bytedance.msdk.api.AdError;

import org.bun.mittmdid.help.MiitHelper;

import sdk.ads.errors.AdErrorHelper;

public final class AdLoadReporter {
    /**
     * Set by start from its adScene argument; the int-taking report methods store the ad type as
     * decimal text here, so type 5 becomes "5".
     */
    public String adScene;
    /**
     * Optional; every use checks for null first, so with no listener the callbacks are skipped
     * while analytics events are still sent.
     */
    public AdCallback adListener;
    /**
     * Wall-clock milliseconds taken by start; it stays 0 until start runs, and then each elapsed
     * time equals the whole current epoch milliseconds.
     */
    public long startTime;
    /**
     * Each report sends this stored value, normalized by StringNormalizer, rather than any slotId
     * argument passed to that report.
     */
    public String slotId;
    /**
     * Digest of the seed built in start; it is null before start runs or when the digest throws.
     */
    public String requestId;

    public AdLoadReporter() {
    }

    // Applies the default (null) value to every parameter whose bit is set in mask.
    public static void record$default(AdLoadReporter reporter, boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType, int mask, Object marker) {
        /**
         * Bit 0x1 belongs to success, which is a primitive and has no default. Bits 0x2 through
         * 0x200 map in order to slotId through rewardType, so mask 0x180 passes null for ecpm and
         * adSource and keeps the rest; marker is not read.
         */
        reporter.record(success, (mask & 2) != 0 ? null : slotId, (mask & 4) != 0 ? null : adType, (mask & 8) != 0 ? null : netCode, (mask & 0x10) != 0 ? null : sourceName, (mask & 0x20) != 0 ? null : sourceId, (mask & 0x40) != 0 ? null : sourceExtra, (mask & 0x80) != 0 ? null : ecpm, (mask & 0x100) != 0 ? null : adSource, (mask & 0x200) == 0 ? rewardType : null);
    }

    // Applies the default (null) value to every parameter whose bit is set in mask.
    public static void reward$default(AdLoadReporter reporter, boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType, int mask, Object marker) {
        // Uses the same bit layout as record$default but ends in reward, so the listener's
        // onReward also fires.
        reporter.reward(success, (mask & 2) != 0 ? null : slotId, (mask & 4) != 0 ? null : adType, (mask & 8) != 0 ? null : netCode, (mask & 0x10) != 0 ? null : sourceName, (mask & 0x20) != 0 ? null : sourceId, (mask & 0x40) != 0 ? null : sourceExtra, (mask & 0x80) != 0 ? null : ecpm, (mask & 0x100) != 0 ? null : adSource, (mask & 0x200) == 0 ? rewardType : null);
    }

    // Applies the default (null) value to every parameter whose bit is set in mask.
    public static void complete$default(AdLoadReporter reporter, boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType, int mask, Object marker) {
        // Uses the same bit layout as record$default but ends in complete, so onComplete fires and
        // reportDetail is sent.
        reporter.complete(success, (mask & 2) != 0 ? null : slotId, (mask & 4) != 0 ? null : adType, (mask & 8) != 0 ? null : netCode, (mask & 0x10) != 0 ? null : sourceName, (mask & 0x20) != 0 ? null : sourceId, (mask & 0x40) != 0 ? null : sourceExtra, (mask & 0x80) != 0 ? null : ecpm, (mask & 0x100) != 0 ? null : adSource, (mask & 0x200) == 0 ? rewardType : null);
    }

    /**
     * Callback only; reportShow pairs this with record to send the analytics event.
     */
    public final void notifyShow() {
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onShow();
        }
    }

    // Returns null when the value cannot be parsed.
    public final Double toDouble(String value) {
        Double result = null;
        try {
            // Any exception is swallowed, including the NullPointerException that parseDouble
            // throws on null; "12.5" gives 12.5 and "abc" gives null.
            result = Double.parseDouble(value);
        } catch (Exception e) {}
        return result;
    }

    public final AdCallback getAdListener() {
        return this.adListener;
    }

    /**
     * Runs AdErrorHelper first, then the listener, then the report, so the listener has been told
     * before the error code is read and sent as text.
     */
    public final void loadError(AdError error) {
        AdErrorHelper.handle(error, StringDecoder.decode(""));
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onLoadError();
        }
        // If start ran at 1000 and the error arrives at 1450, the reported duration is 450.
        long time = System.currentTimeMillis() - this.startTime;
        EventParams.report$default(this.requestId, this.adScene, StringNormalizer.normalize$default(this.slotId, false, 2, null), Long.valueOf(time), String.valueOf(error.code), null, MiitHelper.getOAID(), StringDecoder.decode(""), null, null, 800, null);
    }

    /**
     * The fields are assigned before the id is derived, so the seed and every later elapsed time
     * use the same startTime.
     */
    public final void start(String slotId, String adScene) {
        this.adScene = adScene;
        this.slotId = slotId;
        this.startTime = System.currentTimeMillis();
        // The seed is ten characters from RandomStrings followed by the decimal start time, for
        // example the characters then "1000".
        String seed = RandomStrings.randomString(10) + this.startTime;
        String hashed = null;
        try {
            hashed = DigestUtils.digest(seed);
        } catch (Exception e) {}
        this.requestId = hashed;
    }

    /**
     * Passing null turns off all later callbacks; analytics reporting continues unchanged.
     */
    public final void setAdListener(AdCallback functionBlock) {
        this.adListener = functionBlock;
    }

    /**
     * Calls onLoad with the raw ecpm and ad source, then sends reportEvent built from the stored
     * request fields.
     */
    public final void load(boolean success, String slotId, String adType, Integer netCode, String ecpm, String adSource, Integer rewardType) {
        long time = System.currentTimeMillis() - this.startTime;
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onLoad(ecpm, adSource);
        }
        String eventSceneId = this.requestId;
        String sceneValue = this.adScene;
        String slotIdStr = StringNormalizer.normalize$default(this.slotId, false, 2, null);
        String netCodeStr = String.valueOf(netCode);
        String oaid = MiitHelper.getOAID();
        String resultStr = StringDecoder.decode(success ? "" : "");
        Double ecpmDouble = ecpm != null ? toDouble(ecpm) : null;
        // The flag is 1 when rewardType is 1 or 2 and 0 otherwise, including null, so 2 gives 1
        // and 3 gives 0.
        int rewardFlag = rewardType != null && rewardType.intValue() == 1 || rewardType != null && rewardType.intValue() == 2 ? 1 : 0;
        EventParams.reportEvent$default(eventSceneId, sceneValue, slotIdStr, Long.valueOf(time), adSource, adType, netCodeStr, resultStr, null, oaid, ecpmDouble, Integer.valueOf(rewardFlag), 256, null);
    }

    /**
     * Sends reportResult without touching the listener; the show, click, close and skip reporters
     * fire their own callbacks and then call this.
     */
    public final void record(boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType) {
        long time = System.currentTimeMillis() - this.startTime;
        String eventSceneId = this.requestId;
        String sceneValue = this.adScene;
        String slotIdStr = StringNormalizer.normalize$default(this.slotId, false, 2, null);
        String netCodeStr = String.valueOf(netCode);
        String oaid = MiitHelper.getOAID();
        // The success flag picks which decoded string is sent as the result field.
        String resultStr = StringDecoder.decode(success ? "" : "");
        Double ecpmDouble = ecpm != null ? toDouble(ecpm) : null;
        int rewardFlag = rewardType != null && rewardType.intValue() == 1 || rewardType != null && rewardType.intValue() == 2 ? 1 : 0;
        EventParams.reportResult$default(eventSceneId, sceneValue, slotIdStr, Long.valueOf(time), adSource, adType, netCodeStr, resultStr, null, oaid, ecpmDouble, Integer.valueOf(rewardFlag), 256, null);
    }

    public final void notifyClick() {
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onClick();
        }
    }

    /**
     * Fires onReward, then sends reportEventDetail, which unlike record's report also carries
     * sourceName, sourceId and sourceExtra.
     */
    public final void reward(boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType) {
        long time = System.currentTimeMillis() - this.startTime;
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onReward();
        }
        String eventSceneId = this.requestId;
        String sceneValue = this.adScene;
        String slotIdStr = StringNormalizer.normalize$default(this.slotId, false, 2, null);
        String netCodeStr = String.valueOf(netCode);
        String oaid = MiitHelper.getOAID();
        String resultStr = StringDecoder.decode(success ? "" : "");
        Double ecpmDouble = ecpm != null ? toDouble(ecpm) : null;
        int rewardFlag = rewardType != null && rewardType.intValue() == 1 || rewardType != null && rewardType.intValue() == 2 ? 1 : 0;
        EventParams.reportEventDetail$default(eventSceneId, sceneValue, slotIdStr, Long.valueOf(time), adSource, adType, netCodeStr, resultStr, null, oaid, sourceName, sourceId, sourceExtra, ecpmDouble, Integer.valueOf(rewardFlag), 256, null);
    }

    public final void notifyClose() {
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onClose();
        }
    }

    /**
     * Fires onEnd, then sends the same report call and mask as loadError, but with decoded strings
     * where loadError puts the error code.
     */
    public final void end() {
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onEnd();
        }
        long time = System.currentTimeMillis() - this.startTime;
        EventParams.report$default(this.requestId, this.adScene, StringNormalizer.normalize$default(this.slotId, false, 2, null), Long.valueOf(time), StringDecoder.decode(""), null, MiitHelper.getOAID(), StringDecoder.decode(""), null, null, 800, null);
    }

    /**
     * Handles the error and tells the listener but, unlike loadError, sends no analytics event.
     */
    public final void showError(AdError error) {
        AdErrorHelper.handle(error, StringDecoder.decode(""));
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onShowError();
        }
    }

    /**
     * Builds its fields exactly as load does.
     */
    public final void cache(boolean success, String slotId, String adType, Integer netCode, String ecpm, String adSource, Integer rewardType) {
        long time = System.currentTimeMillis() - this.startTime;
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onCache();
        }
        String eventSceneId = this.requestId;
        String sceneValue = this.adScene;
        String slotIdStr = StringNormalizer.normalize$default(this.slotId, false, 2, null);
        String netCodeStr = String.valueOf(netCode);
        String oaid = MiitHelper.getOAID();
        String resultStr = StringDecoder.decode(success ? "" : "");
        Double ecpmDouble = ecpm != null ? toDouble(ecpm) : null;
        int rewardFlag = rewardType != null && rewardType.intValue() == 1 || rewardType != null && rewardType.intValue() == 2 ? 1 : 0;
        // This is the same reportEvent call with the same arguments as in load, so the two events
        // differ only in the callback each fires.
        EventParams.reportEvent$default(eventSceneId, sceneValue, slotIdStr, Long.valueOf(time), adSource, adType, netCodeStr, resultStr, null, oaid, ecpmDouble, Integer.valueOf(rewardFlag), 256, null);
    }

    /**
     * Matches reward, except that it fires onComplete and sends reportDetail.
     */
    public final void complete(boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType) {
        long time = System.currentTimeMillis() - this.startTime;
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onComplete();
        }
        String eventSceneId = this.requestId;
        String sceneValue = this.adScene;
        String slotIdStr = StringNormalizer.normalize$default(this.slotId, false, 2, null);
        String netCodeStr = String.valueOf(netCode);
        String oaid = MiitHelper.getOAID();
        String resultStr = StringDecoder.decode(success ? "" : "");
        Double ecpmDouble = ecpm != null ? toDouble(ecpm) : null;
        int rewardFlag = rewardType != null && rewardType.intValue() == 1 || rewardType != null && rewardType.intValue() == 2 ? 1 : 0;
        EventParams.reportDetail$default(eventSceneId, sceneValue, slotIdStr, Long.valueOf(time), adSource, adType, netCodeStr, resultStr, null, oaid, sourceName, sourceId, sourceExtra, ecpmDouble, Integer.valueOf(rewardFlag), 256, null);
    }
    /**
     * Returns the same field as getAdListener.
     */
    public final AdCallback getCallback() {
        return this.adListener;
    }

    // The request of an ad of the given type for the given code id starts the timing.
    public final void reportRequest(int adType, String codeId) {
        start(codeId, String.valueOf(adType));
    }

    /**
     * An alias of reportRequest; calling any of the three again restarts the timing and produces a
     * new requestId.
     */
    public final void reportLoadStart(int adType, String codeId) {
        start(codeId, String.valueOf(adType));
    }

    public final void reportLoad(int adType, String codeId) {
        start(codeId, String.valueOf(adType));
    }

    /**
     * Callback only; the load event itself is reported by load.
     */
    public final void notifyLoaded() {
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onLoadSuccess();
        }
    }

    /**
     * notifyLoad, the no-argument reportLoad and reportLoadSuccess all delegate to notifyLoaded.
     */
    public final void notifyLoad() {
        notifyLoaded();
    }

    public final void reportLoad() {
        notifyLoaded();
    }

    public final void reportLoadSuccess() {
        notifyLoaded();
    }

    /**
     * All four load-error aliases go through loadError, so each one reports a load-failure event.
     */
    public final void reportLoadFail(AdError error) {
        loadError(error);
    }

    public final void reportLoadError(AdError error) {
        loadError(error);
    }

    public final void notifyLoadFail(AdError error) {
        loadError(error);
    }

    public final void reportError(AdError error) {
        loadError(error);
    }

    /**
     * Both show-failure aliases go to showError, which sends nothing to analytics.
     */
    public final void reportShowFail(AdError error) {
        showError(error);
    }

    public final void notifyShowFail(AdError error) {
        showError(error);
    }

    /**
     * Callback only; reward both fires onReward and reports.
     */
    public final void notifyReward() {
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onReward();
        }
    }

    /**
     * Callback only, unlike complete, which also sends reportDetail.
     */
    public final void reportVideoComplete() {
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onComplete();
        }
    }

    /**
     * Fires onShowError without AdErrorHelper and without a report.
     */
    public final void reportVideoError() {
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onShowError();
        }
    }

    /**
     * reportShowStart and reportShowRequested send the event through record without calling
     * onShow.
     */
    public final void reportShowStart(boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType) {
        record(success, slotId, adType, netCode, sourceName, sourceId, sourceExtra, ecpm, adSource, rewardType);
    }

    public final void reportShowRequested(boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType) {
        record(success, slotId, adType, netCode, sourceName, sourceId, sourceExtra, ecpm, adSource, rewardType);
    }

    /**
     * onShow fires before the event is sent, so the listener sees the show first.
     */
    public final void reportShow(boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType) {
        notifyShow();
        record(success, slotId, adType, netCode, sourceName, sourceId, sourceExtra, ecpm, adSource, rewardType);
    }

    /**
     * An alias of reportShow, so it also fires onShow.
     */
    public final void reportShowAd(boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType) {
        reportShow(success, slotId, adType, netCode, sourceName, sourceId, sourceExtra, ecpm, adSource, rewardType);
    }

    /**
     * onClick fires first, then the event is sent through record.
     */
    public final void reportClick(boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType) {
        notifyClick();
        record(success, slotId, adType, netCode, sourceName, sourceId, sourceExtra, ecpm, adSource, rewardType);
    }

    /**
     * Close and skip take no source fields and pass null for all three to record.
     */
    public final void reportClose(boolean success, String slotId, String adType, Integer netCode, String ecpm, String adSource, Integer rewardType) {
        notifyClose();
        record(success, slotId, adType, netCode, null, null, null, ecpm, adSource, rewardType);
    }

    /**
     * Fires the onEnd callback instead of onClose but, unlike end, sends its event through record.
     */
    public final void reportSkip(boolean success, String slotId, String adType, Integer netCode, String ecpm, String adSource, Integer rewardType) {
        AdCallback callBack = this.adListener;
        if (callBack != null) {
            callBack.onEnd();
        }
        record(success, slotId, adType, netCode, null, null, null, ecpm, adSource, rewardType);
    }

    // Applies the default (null) value to every parameter whose bit is set in mask.
    public static void reportShow$default(AdLoadReporter reporter, boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType, int mask, Object marker) {
        // Uses the same bit layout as record$default and ends in reportShow, so onShow fires
        // before the event.
        reporter.reportShow(success, (mask & 2) != 0 ? null : slotId, (mask & 4) != 0 ? null : adType, (mask & 8) != 0 ? null : netCode, (mask & 0x10) != 0 ? null : sourceName, (mask & 0x20) != 0 ? null : sourceId, (mask & 0x40) != 0 ? null : sourceExtra, (mask & 0x80) != 0 ? null : ecpm, (mask & 0x100) != 0 ? null : adSource, (mask & 0x200) == 0 ? rewardType : null);
    }

    // Applies the default (null) value to every parameter whose bit is set in mask.
    public static void reportClick$default(AdLoadReporter reporter, boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType, int mask, Object marker) {
        // Uses the same bit layout as record$default and ends in reportClick, so onClick fires
        // before the event.
        reporter.reportClick(success, (mask & 2) != 0 ? null : slotId, (mask & 4) != 0 ? null : adType, (mask & 8) != 0 ? null : netCode, (mask & 0x10) != 0 ? null : sourceName, (mask & 0x20) != 0 ? null : sourceId, (mask & 0x40) != 0 ? null : sourceExtra, (mask & 0x80) != 0 ? null : ecpm, (mask & 0x100) != 0 ? null : adSource, (mask & 0x200) == 0 ? rewardType : null);
    }

    // Applies the default (null) value to every parameter whose bit is set in mask.
    public static void reportShowRequested$default(AdLoadReporter reporter, boolean success, String slotId, String adType, Integer netCode, String sourceName, String sourceId, String sourceExtra, String ecpm, String adSource, Integer rewardType, int mask, Object marker) {
        // Uses the same bit layout as record$default and ends in reportShowRequested, which sends
        // the event with no callback.
        reporter.reportShowRequested(success, (mask & 2) != 0 ? null : slotId, (mask & 4) != 0 ? null : adType, (mask & 8) != 0 ? null : netCode, (mask & 0x10) != 0 ? null : sourceName, (mask & 0x20) != 0 ? null : sourceId, (mask & 0x40) != 0 ? null : sourceExtra, (mask & 0x80) != 0 ? null : ecpm, (mask & 0x100) != 0 ? null : adSource, (mask & 0x200) == 0 ? rewardType : null);
    }
}
