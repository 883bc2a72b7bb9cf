/*
 * Performs a GET against the host from PasteManager, with method and args appended, and returns
 * one string field of the JSON reply. Response headers go to stderr, and any failure yields
 * ERROR_RESULT, which is null. lastResult is a static slot that callers read and write through the
 * getter and setter; request itself does not touch it.
 */
package app.network.upload.core.http;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

import com.weldeza.bridge.paster.PasteManager;

import app.analytics.params.keys.StringDecoder;

public final class HttpClient {
    /**
     * Every failure path of request returns this null, so callers must check for null before using
     * the result.
     */
    public static final String ERROR_RESULT = null;
    public static final HttpClient INSTANCE = new HttpClient();
    public static final String KEY_NAME = StringDecoder.decode("");
    public static final String KEY_VALUE = StringDecoder.decode("");
    public static String lastResult = "";

    public final String getLastResult() {
        return lastResult;
    }

    public final String request(String method, String args) {
        // The parts are concatenated as they are, with no URL encoding applied here.
        String url = PasteManager.INSTANCE.getHostName() + StringDecoder.decode("") + method + StringDecoder.decode("") + args;
        try {
            URLConnection openConnection = new URL(url).openConnection();
            HttpURLConnection http = (HttpURLConnection) openConnection;
            // Output is never enabled and no method is set, so this request is a GET.
            http.connect();
            for (String str : http.getHeaderFields().keySet()) {
                PrintStream printStream = System.err;
                printStream.println(str + StringDecoder.decode("") + http.getHeaderFields().get(str));
            }
            BufferedReader br = new BufferedReader(new InputStreamReader(http.getInputStream()));
            String sb = "";
            while (true) {
                String str2 = br.readLine();
                if (str2 == null) {
                    break;
                }
                sb = sb + str2;
            }
            // The whole body must parse as a JSON object containing the decoded key; bad JSON or a
            // missing key throws, and the exception falls to the catch below.
            String string = new JSONObject(sb).getString(StringDecoder.decode(""));
            return string;
        } catch (Exception e) {
            PrintStream printStream2 = System.err;
            printStream2.printf(StringDecoder.decode(""), new Object[0]);
            e.printStackTrace(System.err);
            return ERROR_RESULT;
        }
    }

    public final void setLastResult(String str) {
        lastResult = str;
    }

    public final String getKeyValue() {
        return KEY_VALUE;
    }

    public final String getKeyName() {
        return KEY_NAME;
    }
}
