package app.core.base.ads;

import android.content.Context;

import com.weldeza.bridge.paster.PasteManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.di.NetBase;
import app.ads.di.ServiceRegistry;

/**
 * Builds the common request parameters (app id, version) sent with an upload; init registers it.
 */
public class AdsConverter implements NetBase {
    @Override
    public void init(Context context) {
        ServiceRegistry.INSTANCE.put(AdsConverter.class.getName(), this);
    }

    public JSONObject create() {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", PasteManager.INSTANCE.getAppId());
            json.put("version", PasteManager.INSTANCE.getVersionFull());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
