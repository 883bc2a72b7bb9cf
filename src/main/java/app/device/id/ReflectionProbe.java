package app.device.id;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

import static app.analytics.params.keys.StringDecoder.decode;

public class ReflectionProbe {
    public String oaid = null;
    public boolean limited = false;

    // Looks up the identifier through reflection once; an empty id marks a failed lookup.
    public boolean probe(Context context) {
        if (!TextUtils.isEmpty(this.oaid)) {
            return true;
        } else {
            try {
                Object obj = Class.forName(decode("")).getMethod(decode(""), Context.class).invoke(null, context);
                Class<?> cls = Class.forName(decode(""));
                Method id = cls.getMethod(decode(""));
                Method limit = cls.getMethod(decode(""));
                this.oaid = (String) id.invoke(obj);
                this.limited = (Boolean) limit.invoke(obj);
                return true;
            } catch (Exception e) {
                this.oaid = "";
                return false;
            }
        }
    }
}
