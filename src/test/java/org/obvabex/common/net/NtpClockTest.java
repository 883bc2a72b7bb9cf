package org.obvabex.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicLong;

import app.common.net.core.AppContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's network clock syncs through SntpClient from a stand-in NTP server on loopback an hour ahead. */
@RunWith(RobolectricTestRunner.class)
public class NtpClockTest {
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private static void putTime(byte[] b, int at, long ms) {
        long seconds = ms / 1000L + OFFSET_1900_TO_1970;
        long fraction = (ms % 1000L) * 0x100000000L / 1000L;
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (seconds >> (24 - 8 * i));
        for (int i = 0; i < 4; i++) b[at + 4 + i] = (byte) (fraction >> (24 - 8 * i));
    }

    @Test
    public void clockTakesTheStandInServersTime() throws Exception {
        long ahead = 3_600_000L;
        AtomicLong served = new AtomicLong();
        try (DatagramSocket server = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 123))) {
            Thread t = new Thread(() -> {
                try {
                    byte[] req = new byte[48];
                    DatagramPacket in = new DatagramPacket(req, req.length);
                    server.receive(in);
                    byte[] rep = new byte[48];
                    rep[0] = (byte) ((3 << 3) | 4); // version 3, server mode
                    rep[1] = 1; // stratum
                    System.arraycopy(req, 40, rep, 24, 8); // originate = the client's transmit time
                    long now = System.currentTimeMillis() + ahead;
                    served.set(now);
                    putTime(rep, 32, now);
                    putTime(rep, 40, now);
                    server.send(new DatagramPacket(rep, rep.length, in.getSocketAddress()));
                } catch (Exception ignore) {
                }
            });
            t.start();

            AtomicLong synced = new AtomicLong();
            AppContext.getInstance().refresh(new AppContext.Callback() {
                @Override public void onSuccess(long timeMs) { synced.set(timeMs); }
                @Override public void onFailure() { }
            });
            t.join(5000);

            assertTrue("no sync", synced.get() != 0);
            assertEquals(served.get(), synced.get(), 1000);
            assertEquals(served.get(), AppContext.getInstance().getCurrentTime(), 1000);
        }
    }
}
