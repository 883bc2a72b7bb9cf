/*
 * Stand-in for the maker's trace SDK service core (NetworkUtil...TraceService, not served), which org.gj.Ogs hands
 * its start commands to. The SDK's tracing is not rebuilt: a start command is taken and the service is not
 * restarted by the system after it is killed.
 */
package NetworkUtil.AbstractConverter.CacheUtils;

import android.app.Service;
import android.content.Intent;

public class TraceService {
    public final Service service;

    public TraceService(Service service) {
        this.service = service;
    }

    public int handleStartCommand(Intent intent, int flags, int startId) {
        return Service.START_NOT_STICKY;
    }
}
