package cloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One config as the config server hands it for a product key: the cloud status (1 on, 0 off) and the switch values
 * by key, parsed from {"status":1,"values":{"key":"value",...}}.
 */
public class BaseConfig {
    public final String productKey;
    public int status = -1;
    public final Map<String, String> values = new HashMap<>();

    public BaseConfig(String productKey) {
        this.productKey = productKey;
    }

    public void parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        status = root.optInt("status", -1);
        values.clear();
        JSONObject map = root.optJSONObject("values");
        if (map != null) {
            for (Iterator<String> keys = map.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, map.getString(key));
            }
        }
    }
}
