package app.batch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import event.data.model.EventRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.alex.analytics.Alex;

import app.analytics.params.keys.StringDecoder;
import app.channel.info.ActivityTracker;
import app.channel.info.ChannelInfo;
import app.channel.info.EventReporter;
import app.channel.info.PropertyCache;
import app.channel.info.StatsStarter;
import app.common.net.AppInfo;
import app.common.net.core.NetworkUtils;
import app.core.util.cache.BundleUtils;
import app.core.util.cache.FileStore;
import app.core.util.cache.KeyHelper;
import app.core.util.cache.PrefFlags;
import app.core.util.cache.TimeUtil;
import app.net.ApiResult;
import app.net.ConfigFetcher;
import app.report.ReportRequest;
import app.report.ReportSender;
import app.report.ResponseHandler;
import app.stats2.StatsManager;
import app.stats2.ThreadPools;
import app.usertag.AccountManager2;

/**
 * 统计数据批量上传
 */
public abstract class BatchUploader extends AccessibilityAppScanner {
    public static long lastUploadTime;
    public final List<EventRecord> records = Collections.synchronizedList(new ArrayList<EventRecord>());
    public final List<List<EventRecord>> batches = Collections.synchronizedList(new ArrayList<List<EventRecord>>());
    public final List<EventRecord> sent = Collections.synchronizedList(new ArrayList<EventRecord>());
    public Handler handler;
    public AtomicBoolean uploading = new AtomicBoolean(false);
    public final String recordKey = StringDecoder.decode("");
    public final String behaviorKey = StringDecoder.decode("");
    public final String pathKey = StringDecoder.decode("");

    public BatchUploader() {
        ShadowHandlerThread thread = new ShadowHandlerThread(getThreadName(), StringDecoder.decode(""));
        ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
        Looper looper = thread.getLooper();
        initHandler(looper);

        PropertyCache.init(AppInfo.getContext(), looper);
    }

    public final void reportUploadTime() {
        //如果间隔时间为正且在 10 分钟以内，则报告一次
        long elapsed = System.currentTimeMillis() - lastUploadTime;
        if (elapsed > 0L && elapsed < 600000L) {
            long prev = PrefFlags.getStoredTimestamp() + elapsed;
            PrefFlags.setStoredTimestamp(prev);

            Bundle args = new Bundle();
            args.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            args.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            args.putInt(StringDecoder.decode(""), AccountManager2.getAccountId());
            args.putLong(StringDecoder.decode(""), elapsed);
            args.putLong(StringDecoder.decode(""), prev);//累计的间隔时间
            EventReporter.getInstance().report(67301493, args);
        }

        scheduleFlush();
    }

    public void scheduleFlush() {
        lastUploadTime = System.currentTimeMillis();
        final long prev = PrefFlags.getStoredTimestamp();
        if (TimeUtil.isToday(prev)) {
            handler.sendMessageDelayed(handler.obtainMessage(0x0f), 15000L);//15 秒
        } else if (TimeUtil.isThisWeek(prev)) {
            handler.sendMessageDelayed(handler.obtainMessage(0x0f), 60000L);//1 分钟
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(0x0f), 300000L);//5 分钟
        }
    }

    /**
     * 间隔超过 10 分钟或为负时重置属性缓存
     */
    public final void checkTimestamp() {
        long elapsed = System.currentTimeMillis() - PrefFlags.getLastCheckTime();
        if (elapsed > 600000L || elapsed < 0L) {
            PropertyCache.reset();
        }
    }

    public void scheduleReleaseResources() {
        handler.removeMessages(0x05);
        Message msg = handler.obtainMessage();
        msg.what = 0x05;
        handler.sendMessageDelayed(msg, 300000);
    }

    public final void prepareBatches(Bundle data) {
        if (data == null) {
            return;
        }

        List<EventRecord> total = new ArrayList<>();
        total.addAll(records);
        total.addAll(FileStore.load(getStoreKey()));

        int batchSize = 100;
        int count = Double.valueOf(Math.ceil(total.size() * 1.0 / batchSize)).intValue();
        for (int i = 0; i < count; i++) {
            if (i + 1 == count) {
                List<EventRecord> list = new ArrayList<>();
                for (int j = batchSize * i, size = total.size(); j < size; j++) {
                    list.add(total.get(j));
                }
                batches.add(list);
            } else {
                List<EventRecord> list = new ArrayList<>();
                for (int j = batchSize * i, size = batchSize * (i + 1); j < size; j++) {
                    list.add(total.get(j));
                }
                batches.add(list);
            }
        }
        total.clear();

        records.clear();

        if (batches != null && batches.size() > 0) {
            uploadBatches(batches, StatsManager.getInstance().getConfig(), getRetryLimit());
        }
    }

    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0x01://添加到缓存区
                        addRecord(msg);
                        break;
                    case 0x02://本地持久化存储
                        saveRecords();
                        break;
                    case 0x03://上传所有批次
                        StatsManager manager = StatsManager.getInstance();
                        if (!manager.isEnabled()) {
                            return;
                        }
                        prepareBatches(msg.getData());
                        break;
                    case 0x05:
                        releaseResources();
                        break;
                    case 0x0a://保存并清空未上传的数据
                        clearSent();
                        break;
                    case 0x0b://重试上传
                        retryUpload(msg);
                        break;
                    case 0x0c://删除文件
                        deleteFile(msg.getData());
                        break;
                    case 0x0f://定时上传
                        reportUploadTime();
                        break;
                    default:
                    case 0x04:
                    case 0x06:
                    case 0x07:
                    case 0x08:
                    case 0x09:
                    case 0x0d:
                    case 0x0e:
                        break;
                }
            }
        };
    }

    public final void addRecord(Message msg) {
        Bundle args = msg.getData();
        EventRecord record = (EventRecord) args.getSerializable(recordKey);
        int behavior = args.getInt(behaviorKey);

        if (record != null) {
            if (records.size() >= 1000) {
                records.remove(0);//清除过旧的数据
            }
            records.add(record);
        }

        if (!StatsStarter.isReady(StringDecoder.decode(""))
                && StatsManager.getInstance() != null) {
            if (behavior == Alex.FlushBehavior.AUTO.ordinal()) {
                if (uploading.get()) {
                    return;
                }
                if (NetworkUtils.isOnline(AppInfo.getContext())) {
                    scheduleUpload(StringDecoder.decode(""));
                } else {
                    scheduleRetry();
                }
            } else {
                if (uploading.get()) {
                    return;
                }
                scheduleRetry();
            }
        }
    }

    public final void sendRecord(EventRecord record, int behavior) {
        Message msg = handler.obtainMessage();
        msg.what = 0x01;
        Bundle args = new Bundle();
        args.putSerializable(recordKey, record);
        args.putInt(behaviorKey, behavior);
        msg.setData(args);
        handler.sendMessage(msg);
    }

    public final void requestDelete(String path) {
        Message msg = handler.obtainMessage();
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(""), path);
        msg.what = 0x0c;
        msg.setData(args);
        handler.sendMessage(msg);
    }

    public void delayRetry(String path, long delayMillis) {
        Message msg = handler.obtainMessage();
        msg.what = 0x0b;
        handler.removeMessages(0x0b);
        Bundle data = new Bundle();
        data.putString(pathKey, path);
        msg.setData(data);
        handler.sendMessageDelayed(msg, delayMillis);
    }

    public void uploadBatches(final List<List<EventRecord>> batchList, final ChannelInfo channelInfo, final int retryLimit) {
        if (uploading.get()) {
            EventReporter.report(0x20);
            return;
        }
        uploading.set(true);

        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                sendBatch(batchList, batchList.size() - 1, channelInfo, retryLimit, new ResultCallback() {
                    @Override
                    public void onBatchFinished(int code, int batchIndex) {
                        if (code == 0) {
                            // 若该批数据上传成功
                            batchList.clear();
                            uploading.set(false);
                        } else {
                            //若该批数据未能上传成功，保留到本批为止的数据
                            for (int i = 0; i <= batchIndex; i++) {
                                sent.addAll(batchList.get(i));
                            }
                            batchList.clear();
                            uploading.set(false);
                            scheduleClearSent();
                        }
                    }
                });
            }
        });
    }

    public final void sendBatch(List<List<EventRecord>> batchList, int batchIndex, ChannelInfo channelInfo, int retryLimit, ResultCallback callback) {
        List<EventRecord> batch = batchList.get(batchIndex);
        if (batch != null && batch.size() > 0) {
            ReportRequest request = new ReportRequest(batch, null, KeyHelper.getKey(AppInfo.getContext()), 0);
            Context context = AppInfo.getContext();
            ReportSender sender = new ReportSender(context, channelInfo, request, retryLimit);
            ConfigFetcher fetcher = new ConfigFetcher(context, sender, new ResponseHandler(context, request), false, null, StringDecoder.decode(""));
            ApiResult result = fetcher.fetch();
            boolean success = result.code == 0;
            BundleUtils.handleResult(result.code, sender.getResult());
            if (!success) {
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode(""), result.code);
                EventReporter.report(0x05, bundle);
            } else {
                if (batchIndex > 0) {
                    sendBatch(batchList, batchIndex - 1, channelInfo, retryLimit, callback);
                    return;
                }
            }
            callback.onBatchFinished(result.code, batchIndex);
        }
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public final void releaseResources() {
        ActivityTracker.flush();
    }

    public void cancelReleaseResources() {
        handler.removeMessages(0x05);
    }

    public final void saveRecords() {
        if (FileStore.save(records, getStoreKey())) {
            records.clear();//清空已存储的
        }
    }

    public final void clearSent() {
        if (FileStore.save(sent, getStoreKey())) {
            sent.clear();//清空已保存的
        }
    }

    public final void scheduleRetry() {
        Message msg = handler.obtainMessage();
        msg.what = 0x02;
        handler.removeMessages(0x02);
        handler.sendMessageDelayed(msg, 1000L);
    }

    public final void scheduleClearSent() {
        Message msg = handler.obtainMessage();
        msg.what = 0x0a;
        handler.removeMessages(0x0a);
        handler.sendMessageDelayed(msg, 200L);
    }

    public final void deleteFile(Bundle data) {
        PropertyCache.delete(data.getString(StringDecoder.decode("")));
    }

    public final void retryUpload(Message msg) {
        if (!uploading.get()) {
            boolean isOnline = NetworkUtils.isOnline(AppInfo.getContext());
            if (isOnline) {
                Bundle data = msg.getData();
                String path = data.getString(pathKey);
                scheduleUpload(path);
            } else {
                scheduleRetry();
            }
        }
    }

    public final void scheduleUpload(String path) {
        handler.removeMessages(0x03);
        Message msg = handler.obtainMessage();
        msg.what = 0x03;
        handler.sendMessageDelayed(msg, 500L);
    }

    public interface ResultCallback {
        void onBatchFinished(int code, int batchIndex);
    }
}
