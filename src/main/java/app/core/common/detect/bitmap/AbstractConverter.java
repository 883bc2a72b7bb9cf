/*
 * Saves a bitmap as a JPEG in app-private storage, uploads it with the app id, version code, file
 * MD5, an action id and a value built from the registered AdsConverter, and turns the returned box
 * list into AiResult entries. saveAsync does the work on a one-thread executor and posts its
 * callbacks to the main thread through the shared handler: onStart first, then, once the server
 * answers, onResult with the boxes or null. saveBitmap and md5 are helpers that saveAsync runs, in
 * that order, before the upload.
 */
package app.core.common.detect.bitmap;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.didiglobal.booster.instrument.ShadowExecutors;
import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.stepcount.home.data.AiResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.base.ads.AdsConverter;
import app.ads.di.ServiceRegistry;
import app.common.net.AppInfo;
import app.core.base.user.UserManager;
import app.network.upload.impl.FormUploader;
import app.analytics.params.keys.StringDecoder;

public class AbstractConverter {
    /**
     * One worker thread, so submitted jobs run one after another; since each job writes the same
     * file path, two saves never write it at the same time.
     */
    public ExecutorService executor = ShadowExecutors.newOptimizedFixedThreadPool(1 , StringDecoder.decode(""));
    /**
     * Bound to the main looper so callback methods run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates missing parent directories and the file, then writes the bitmap at JPEG quality 100,
     * replacing any earlier contents. On an IOException the error is logged and the File is still
     * returned, so a caller may get a missing or partly written file.
     */
    public static File saveBitmap(Bitmap bmp, String path) {
        File fn = null;
        try {
            fn = new File(path);
            if (!fn.exists()) {

                fn.getParentFile().mkdirs();
                fn.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(fn);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            Log.e(StringDecoder.decode("") , StringDecoder.decode("") + e.getMessage());
        }

        Log.i(StringDecoder.decode("") , StringDecoder.decode("") + fn.getAbsolutePath());
        return fn;
    }

    // The file's MD5 in hex (FileUtils.getFileDigest names its algorithm with a hidden string, no algorithm while encoded)
    static String md5(File file) {
        try {
            // Reads the whole file into memory before hashing; a read failure yields an empty
            // string instead of an exception.
            return okio.ByteString.of(java.nio.file.Files.readAllBytes(file.toPath())).md5().hex();
        } catch (IOException e) {
            return "";
        }
    }

    public void saveAsync(final Bitmap bmp, final int actionId, final app.network.upload.core.callback.AbstractConverter callback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Posted before any other work, so onStart reaches the main thread before any
                // result.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }
                });

                // Skip the upload when no user is present
                if (UserManager.instance.getUser() == null) {
                    // On this path onResult is never called, so the callback only sees onStart.
                    return;
                }

                String path = AppInfo.getContext().getFilesDir().getAbsolutePath()
                        + File.separator + StringDecoder.decode("AVAvQwZWI10cWCUdH0Ul");
                File file = saveBitmap(bmp, path);


                // Filled on whichever thread runs the upload callback and handed to the main
                // thread only after the loop ends.
                final ArrayList<AiResult> list = new ArrayList<>();
                FormUploader.INSTANCE.upload(file ,
                        PasteManager.INSTANCE.getApplicationId() ,
                        PasteManager.INSTANCE.getVersionCode() ,
                        md5(file),
                        actionId,
                        ServiceRegistry.INSTANCE.get(AdsConverter.class).create(),
                        new Function1<JSONObject, Unit>() {
                            @Override
                            public Unit invoke(JSONObject result) {
                                // A null reply, or one without the expected array, reports null,
                                // which differs from an empty list, meaning a reply with no boxes.
                                if (result == null || result.optJSONArray(StringDecoder.decode("GFQ2QRxN")) == null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onResult(null);
                                            }
                                        }
                                    });
                                    return null;
                                }

                                // Each entry is a box given as [left, top, right, bottom]
                                JSONArray array = result.optJSONArray(StringDecoder.decode("GFQ2QRxN"));
                                for (int i = 0; i < array.length(); i++) {
                                    JSONArray rect = array.optJSONArray(i);
                                    RectF r = new RectF();
                                    try {
                                        // All four getInt calls run before set, so a bad entry
                                        // leaves r as the empty rect (0, 0, 0, 0) and it is still
                                        // added; for example [10, 20, 110, 220] gives a box 100
                                        // wide and 200 tall.
                                        r.set(rect.getInt(0), rect.getInt(1), rect.getInt(2), rect.getInt(3));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    AiResult info = new AiResult(r);
                                    list.add(info);
                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onResult(list);
                                        }
                                    }
                                });
                                return null;
                            }
                        });
            }
        });
    }
}
