/*
 * Stand-in for the Google Play services app (com.google.android.gms), a host that can't run here: its
 * service broker (IGmsServiceBroker.getService) answers a client's request by handing it the service
 * registered for the request's service id, or status 16 (API unavailable) when there is none; the client
 * telemetry service (id 270) keeps each TelemetryData it is sent. There is one per process, as there is one
 * Play services app on a phone (clients keep their bound connection to it); under Robolectric a test makes it
 * the service that bindService reaches (component(), broker).
 */
package com.google.android.gms.standin;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayServicesStandIn {
    public static final String PACKAGE = "com.google.android.gms";
    static final String BROKER = "com.google.android.gms.common.internal.IGmsServiceBroker";
    static final String CALLBACKS = "com.google.android.gms.common.internal.IGmsCallbacks";
    static final String TELEMETRY = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    static PlayServicesStandIn instance;

    /** What the client telemetry service was sent, in order. */
    public final List<TelemetryData> telemetry = Collections.synchronizedList(new ArrayList<>());
    /** Service id to the binder the broker hands out for it. */
    public final Map<Integer, IBinder> services = new HashMap<>();

    public final Binder broker = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 46) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(BROKER);
            IBinder callbacks = data.readStrongBinder();
            IBinder service = data.readInt() != 0 ? services.get(serviceId(data)) : null;
            Parcel call = Parcel.obtain();
            Parcel answer = Parcel.obtain();
            try {
                // IGmsCallbacks.onPostInitComplete(statusCode, service binder, no extras)
                call.writeInterfaceToken(CALLBACKS);
                call.writeInt(service != null ? 0 : 16);
                call.writeStrongBinder(service);
                call.writeInt(0);
                callbacks.transact(1, call, answer, 0);
            } finally {
                answer.recycle();
                call.recycle();
            }
            reply.writeNoException();
            return true;
        }
    };

    public final Binder telemetryService = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(TELEMETRY);
            if (data.readInt() != 0) {
                telemetry.add(TelemetryData.CREATOR.createFromParcel(data));
            }
            return true;
        }
    };

    public static synchronized PlayServicesStandIn get() {
        if (instance == null) {
            instance = new PlayServicesStandIn();
        }
        return instance;
    }

    PlayServicesStandIn() {
        telemetryService.attachInterface(null, TELEMETRY);
        services.put(270, telemetryService);
    }

    /** The service id (field 2) of the GetServiceRequest at the parcel's position, which is left unchanged. */
    static int serviceId(Parcel data) {
        int start = data.dataPosition();
        int id = -1;
        int end = SafeParcelReader.validateObjectHeader(data);
        while (data.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(data);
            if (SafeParcelReader.getFieldId(header) == 2) {
                id = SafeParcelReader.readInt(data, header);
                break;
            }
            SafeParcelReader.skipUnknownField(data, header);
        }
        data.setDataPosition(start);
        return id;
    }

    /** The component bindService connects to. */
    public static ComponentName component() {
        return new ComponentName(PACKAGE, PACKAGE + ".standin.PlayServices");
    }
}
