package app.lyric.fetch;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.analytics.params.keys.StringDecoder;

public class HttpFetcher {

    public String fetch(String url) {
        return fetch(url, null);
    }

    /**
     * 在线获取歌词
     */
    public synchronized String fetch(String url, Map<String, String> headers) {
        String result = "";
        if (!TextUtils.isEmpty(url)) {
            try {
                HttpURLConnection conn = openConnection(url, true, headers);
                conn.connect();
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    result = readResponse(conn);
                }
                conn.disconnect();
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 读取响应内容
     */
    public final String readResponse(HttpURLConnection conn) throws IOException {
        InputStream in = conn.getInputStream();
        BufferedReader read = new BufferedReader(new InputStreamReader(in));
        String valueString = null;
        StringBuilder bufferRes = new StringBuilder();
        while ((valueString = read.readLine()) != null) {
            bufferRes.append(valueString + "\n");
        }
        String res = bufferRes.toString();
        in.close();
        return res;
    }

    /**
     * 打开连接
     */
    public final HttpURLConnection openConnection(@NonNull String url, boolean post, Map<String, String> headers) throws IOException {
        URL assess = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) assess.openConnection();
        conn.setRequestMethod(post ? StringDecoder.decode("") : StringDecoder.decode(""));
        conn.setConnectTimeout(5000);
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                if (key.toLowerCase().contains(StringDecoder.decode(""))) {
                    continue;
                }
                conn.setRequestProperty(key, val);
            }
        }
        return conn;
    }
}
