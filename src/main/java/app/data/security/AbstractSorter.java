/*
 * Sends one JSON request and turns its reply into a typed result. request builds a JSON object
 * from an optional header object given by jsonSupplier plus fields added by the caller's
 * paramsSetter. It encrypts the object's UTF-8 text with PayloadCipher, appends that text to the
 * URL and may add one request header from modelInfo. HttpManager sends the call, and the reply
 * must have HTTP status 200 and a JSON body whose code field is 1 before its data field goes to
 * the caller's parser. Each failure surfaces as a DataException with a negative local code or the
 * server's own code, rethrown unchecked through sneakyThrow.
 */
package app.data.security;

import android.util.ArrayMap;
import android.util.Log;

import com.weldeza.stepcount.mine.net.DataException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.params.keys.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

public final class AbstractSorter {
    /**
     * Fixed at false in the static block, so every logging branch guarded by it is skipped.
     */
    public static final boolean DEBUG;
    // Callbacks
    public static Function0<? extends JSONObject> jsonSupplier;
    /**
     * Called with the encrypted text prefixed by a decoded string; a non-null return becomes the
     * value of one request header, while null or an unset callback leaves the header map empty.
     */
    public static Function1<? super String, String> modelInfo;
    public static final String TAG;

    static {
        DEBUG = false;
        TAG = StringDecoder.decode("");
        StringDecoder.decode("");
        new HashMap<String, String>();
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    /**
     * paramsSetter receives the request JSON after the optional header object is attached, so it
     * may add or overwrite fields, and parser receives the reply's data value; a value is returned
     * only for reply code 1 with a non-null parse result.
     */
    public static final <T> T request(String url, Function1<? super JSONObject, Unit> paramsSetter,
                                      Function1<Object, ? extends T> parser) {
        try {
                // 1.Prepares json content
                JSONObject json = new JSONObject();

                // Copied to a local so the null check and the invoke act on the same supplier even
                // if setJsonSupplier runs meanwhile.
                Function0<? extends JSONObject> jsonFetcher = AbstractSorter.jsonSupplier;
                if (jsonFetcher != null) {
                        JSONObject header = jsonFetcher.invoke();
                        if (header != null) {
                                if (AbstractSorter.DEBUG) {
                                        Log.i(TAG, StringDecoder.decode("") + header);
                                }
                                // A null header object is skipped, so the request then holds only
                                // what paramsSetter adds.
                                json.put(StringDecoder.decode(""), header);
                        }
                }
                paramsSetter.invoke(json);
                if (AbstractSorter.DEBUG) {
                        Log.i(TAG, StringDecoder.decode("") + json);
                }
                String plainText = json.toString();
                byte[] plainBytes = plainText.getBytes(Charsets.UTF_8);
                // This encrypted text is what goes into the URL and the model callback.
                String plainText2 = PayloadCipher.encrypt(plainBytes);

                // 2.Prepares request headers
                ArrayMap<String, String> header = new ArrayMap<String, String>();

                // 3.Sets model
                Function1<? super String, String> modelFetcher = AbstractSorter.modelInfo;
                if (modelFetcher != null) {
                        String model = modelFetcher.invoke(StringDecoder.decode("") + plainText2);
                        if (model != null) {
                                if (AbstractSorter.DEBUG) {
                                        Log.i(TAG, StringDecoder.decode("") + model);
                                }
                                header.put(StringDecoder.decode(""), model);
                        }
                }

                // 4.Do request
                url = url + StringDecoder.decode("") + plainText2;
                if (AbstractSorter.DEBUG) {
                        Log.i(TAG, StringDecoder.decode("") + url);
                }
                HttpManager.RequestResult result = null;
                try {
                        long timeMillis = System.currentTimeMillis();

                        HttpManager httpManager = HttpManager.getInstance();
                        // json.toString() is called again after encryption, so the body carries
                        // the same unencrypted JSON text as plainText.
                        String body = json.toString();

                        byte[] bodyBytes = body.getBytes(Charsets.UTF_8);
                        result = httpManager.send(url, bodyBytes, 1, header);
                        if (result == null) {
                                // A null result from send maps to -996, and an
                                // IllegalArgumentException from send maps to -998 with its message
                                // appended.
                                throw new DataException(-996, StringDecoder.decode(""));
                        } else if (AbstractSorter.DEBUG) {
                                Log.d(TAG, StringDecoder.decode("") + (System.currentTimeMillis() - timeMillis));
                        }
                } catch (IllegalArgumentException e) {
                        throw new DataException(-998, StringDecoder.decode("") + e.getMessage());
                }
                if (AbstractSorter.DEBUG) {
                        Log.i(TAG, StringDecoder.decode("") + result.code);
                }
                // Any status other than exactly 200, other 2xx codes included, fails with -993 and
                // the status as the message.
                if (result.code != 200) {
                        throw new DataException(-993, String.valueOf(result.code));
                }

                // 5.Handles response
                String responseText;
                try {
                        // Keeps the encoding handler below reachable for the compiler
                        if (false) {
                                throw (UnsupportedEncodingException) null;
                        }
                        if (AbstractSorter.DEBUG) {
                                Log.e(TAG, StringDecoder.decode("") + (result.data != null ? result.data.toString() : null));
                        }
                        // A null body maps to -997; an empty body passes here but fails JSON
                        // parsing below with -995.
                        if (result.data == null) {
                                throw new DataException(-997, StringDecoder.decode(""));
                        }
                        Charset charset = Charsets.UTF_8;
                        responseText = new String(result.data, charset);
                } catch (UnsupportedEncodingException e) {
                        throw new DataException(-995, StringDecoder.decode(""));
                }
                try {
                        JSONObject root = new JSONObject(responseText);
                        // optInt gives 0 when the field is missing or not numeric, so such replies
                        // fall to the error path with code 0.
                        int code = root.optInt(StringDecoder.decode(""));
                        String message = root.optString(StringDecoder.decode(""));
                        if (AbstractSorter.DEBUG) {
                                Log.i(TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + message
                                        + StringDecoder.decode("") + responseText + "]");
                        }

                        // Code 1 is success; 44007 posts true to BooleanLiveData and then still
                        // throws like any other code, e.g. a reply code 44007 ends in
                        // DataException(44007, message).
                        switch (code) {
                                case 1:
                                        Object data = root.opt(StringDecoder.decode(""));
                                        if (data == null) {
                                                throw new DataException(-994, StringDecoder.decode(""));
                                        }
                                        // When data is a JSON object the server message is copied
                                        // into it under a decoded key before parsing, so the
                                        // parser can read it; other data values are passed
                                        // unchanged.
                                        if (data instanceof JSONObject) {
                                                ((JSONObject) data).put(StringDecoder.decode(""), message);
                                        }
                                        T results = parser.invoke(data);
                                        // A parser returning null is treated the same as missing
                                        // data, code -994.
                                        if (results == null) {
                                                throw new DataException(-994, StringDecoder.decode(""));
                                        }
                                        return results;
                                case 44007:
                                        BooleanLiveData.INSTANCE.postValue(true);
                                        break;
                        }
                        // The error text is read by its own decoded key and paired with the server
                        // code.
                        String errorMessage = root.optString(StringDecoder.decode(""));
                        throw new DataException(code, errorMessage);
                } catch (JSONException e) {
                        throw new DataException(-995, StringDecoder.decode(""));
                }
        } catch (Throwable t) {
            // Catches everything, including the DataExceptions thrown above, and rethrows the same
            // object, so callers see it without a throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Replaces the supplier for all later request calls; passing null stops the header object
     * being added.
     */
    public static final void setJsonSupplier(Function0<? extends JSONObject> mJsonSupplier) {
        AbstractSorter.jsonSupplier = mJsonSupplier;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to the type parameter E is unchecked, so the compiler accepts throwing any
        // Throwable here; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (E) thrown;
    }

}
