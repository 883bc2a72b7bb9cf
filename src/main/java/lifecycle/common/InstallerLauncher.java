package lifecycle.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.download.cache.PageInfo;
import install.Launcher;

/**
 * Builds the loader of the update/promotion list (install.Launcher) with the parser of the server's answer.
 */
public class InstallerLauncher {

    /** Reads the server's answer: a JSON array of entries (packageName, versionName, title, url, versionCode, downloadUrl, md5, label, key, size, message, flags, button: the prompt's button word). */
    public static class BoardProvider {
        public List<PageInfo> parse(String body) throws JSONException {
            JSONArray array = new JSONArray(body);
            List<PageInfo> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new PageInfo(o.optString("packageName"), o.optString("versionName"), o.optString("title"),
                        o.optString("url"), o.optInt("versionCode", -1), o.optString("downloadUrl"), o.optString("md5"),
                        o.optString("label"), o.optString("key"), o.optLong("size"), o.optString("message"), null, null, 0, 0L,
                        o.optString("md5"), o.optInt("flags"), o.optString("button"), null, null));
            }
            return list;
        }
    }

    public static class Builder {
        public final BoardProvider provider;

        public Builder(BoardProvider provider) {
            this.provider = provider;
        }

        public InstallerLauncher build() {
            return new InstallerLauncher(provider);
        }
    }

    public final BoardProvider provider;

    InstallerLauncher(BoardProvider provider) {
        this.provider = provider;
    }

    /** The loader, which keeps the last answer (UpdateRecords). */
    public Launcher cache() {
        return new Launcher(provider);
    }
}
