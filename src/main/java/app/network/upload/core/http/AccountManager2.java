/*
 * Sends a POST body over HttpURLConnection and reads the reply as text. The post overloads fill in
 * defaults: a decoded sign and then UTF-8. They then join url and path with a decoded string
 * before doPost makes the request. Headers and the body are echoed to stderr, and IO failures
 * propagate to the caller.
 */
package app.network.upload.core.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.analytics.params.keys.StringDecoder;

public class AccountManager2 {
    public static String post(String url, String path, String data) throws IOException {
        return post(url, path, StringDecoder.decode(""), data);
    }

    public static String post(String url, String path, String sign, String data) throws IOException {
        String charset = StandardCharsets.UTF_8.name();
        return post(url, path, sign, data, charset);
    }

    public static String post(String url, String path, String sign, String data, String charset) throws IOException {
        return doPost(url + StringDecoder.decode("") + path, sign, data, charset);
    }

    public static String doPost(String url, String sign, String data, String charset) throws IOException {
        Log.d(StringDecoder.decode(""), url);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setUseCaches(false);
        // No request method is set explicitly, so enabling output makes HttpURLConnection send a
        // POST.
        conn.setDoOutput(true);
        conn.setDoInput(true);
        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        // The body is encoded with the same charset that is later used to decode the reply.
        out.write(data.getBytes(charset));
        out.flush();
        out.close();
        // Opening the output stream above already connected, so this call has no further effect.
        conn.connect();
        for (String str : conn.getHeaderFields().keySet()) {
            PrintStream printStream = System.err;
            printStream.println(str + StringDecoder.decode("") + conn.getHeaderFields().get(str));
        }
        // getInputStream throws an IOException when the server answers with an error status, and
        // that exception reaches the caller uncaught.
        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), charset));
        String sb = "";
        while (true) {
            String str2 = br.readLine();
            if (str2 == null) {
                break;
            }
            // Lines are joined with no separator, so a reply of "a" and "b" on two lines returns
            // "ab".
            sb = sb + str2;
        }
        br.close();
        PrintStream printStream2 = System.err;
        printStream2.println(StringDecoder.decode("") + sb);
        return sb;
    }
}
