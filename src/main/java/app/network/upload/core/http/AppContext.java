/*
 * Holds one shared default Gson and maps a JSON string onto an instance of the given class.
 */
package app.network.upload.core.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AppContext {
    public static Gson gson = new GsonBuilder().create();

    public static <T> T fromJson(String str, Class<T> cls) {
        return gson.fromJson(str, cls);
    }
}
