package cloud;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One config as the config server hands it for a product key: the cloud status (1 on, 0 off) and the switch values
 * by key, parsed from {"status":1,"values":{"key":"value",...},"experiments":"..."}; experiments (optional) is the
 * experiment table (app.store.CacheTable, FlatBuffers) in Base64.
 */
public class BaseConfig {
    public final String productKey;
    public int status = -1;
    public final Map<String, String> values = new HashMap<>();
    public ByteBuffer experiments;

    public BaseConfig(String productKey) {
        this.productKey = productKey;
    }

    public void parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        status = root.optInt("status", -1);
        values.clear();
        String table = root.optString("experiments", null);
        experiments = table == null ? null : ByteBuffer.wrap(Base64.decode(table, Base64.DEFAULT));
        JSONObject map = root.optJSONObject("values");
        if (map != null) {
            for (Iterator<String> keys = map.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, map.getString(key));
            }
        }
    }
}
