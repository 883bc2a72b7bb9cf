package app.account.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.gms.internal.api.common.telemetry.service.TelemetryServiceProxy;
import app.rpc.collect.AbstractSorter;
import app.rpc.collect.ParcelHelper;

@RunWith(RobolectricTestRunner.class)
public class ResultListTest {
    @Test
    public void telemetrySentThroughTheServiceProxyArrivesWhole() throws Exception {
        List<ResultList> received = new ArrayList<>();
        IBinder service = new AbstractSorter("com.google.android.gms.common.internal.service.IClientTelemetryService") {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
                received.add(ParcelHelper.readParcelable(data, ResultList.CREATOR));
                return code == 1;
            }
        };
        ResultList sent = new ResultList(7, null);
        sent.addItem(new ResultItem(1, 2, 3, 40L, 50L, "method", null, 8, 9));
        new TelemetryServiceProxy(service).writeResultList(sent);

        ResultList list = received.get(0);
        assertEquals(7, list.getCode());
        ResultItem item = list.getItems().get(0);
        assertEquals("1 2 3 40 50 method 8 9", item.typeCode + " " + item.resultCode + " " + item.statusCode + " "
                + item.firstTime + " " + item.secondTime + " " + item.firstName + " " + item.extraCode + " " + item.optionalCode);
        assertNull(item.secondName);
    }
}
