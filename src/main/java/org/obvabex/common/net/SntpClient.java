/*
 * Asks an NTP server over UDP for the current time and keeps the corrected wall-clock result in
 * ntpTime. requestTime builds a 48-byte client packet, stamps it with writeTimestamp, sends it and
 * reuses the same buffer for the reply. readTimestamp and readUnsignedInt turn the reply's
 * big-endian fields into milliseconds since the Unix epoch, and checkReply rejects unusable
 * replies. getNtpTime only holds a meaningful value after requestTime has returned true.
 */
package org.obvabex.common.net;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import app.analytics.params.keys.StringDecoder;

/**
 * 获取时间
 */
public class SntpClient {

    public static class InvalidServerReplyException extends Exception {
        public InvalidServerReplyException(String message) {
            super(message);
        }
    }

    /**
     * Milliseconds since the Unix epoch from the last successful requestTime; it is 0 until one
     * succeeds, and failures leave it unchanged.
     */
    public long ntpTime;


    /**
     * Rejects a reply whose leap indicator is 3 (unsynchronized), whose mode is neither 4 (server)
     * nor 5 (broadcast), whose stratum is outside 1..15, or whose transmit timestamp decoded to 0.
     */
    public static void checkReply(byte leap, byte mode, int stratum, long transmitTime) throws InvalidServerReplyException {
        if (leap == 0x3) {
            throw new InvalidServerReplyException(StringDecoder.decode(""));
        }

        if (mode != 0x4 && mode != 0x5) {
            throw new InvalidServerReplyException(StringDecoder.decode("") + mode);
        }

        if (stratum == 0 || stratum > 15) {
            throw new InvalidServerReplyException(StringDecoder.decode("") + stratum);
        }

        if (transmitTime == 0) {
            throw new InvalidServerReplyException(StringDecoder.decode(""));
        }
    }

    public long getNtpTime() {
        return ntpTime;
    }

    /**
     * Reads four bytes as a big-endian unsigned 32-bit value, returned as a long because values
     * from 2^31 up do not fit an int.
     */
    public final long readUnsignedInt(byte[] buffer, int offset) {
        int b0 = buffer[offset];
        int b1 = buffer[offset + 1];
        int b2 = buffer[offset + 2];
        int b3 = buffer[offset + 3];

        // treat each signed byte as an unsigned value
        int u0 = (b0 & 0x80) == 0x80 ? (b0 & 0x7F) + 128 : b0;
        int u1 = (b1 & 0x80) == 0x80 ? (b1 & 0x7F) + 128 : b1;
        int u2 = (b2 & 0x80) == 0x80 ? (b2 & 0x7F) + 128 : b2;
        int u3 = (b3 & 0x80) == 0x80 ? (b3 & 0x7F) + 128 : b3;

        // Example: bytes 0xFF 0x00 0x01 0x02 give u0 = 127 + 128 = 255, so 255*2^24 + 0 + 256 + 2
        // = 4278190338.
        return ((long) u0 << 24) + ((long) u1 << 16) + ((long) u2 << 8) + u3;
    }

    /**
     * Converts an NTP timestamp (32-bit seconds plus a 32-bit binary fraction) to Unix
     * milliseconds; an all-zero field stays 0 so checkReply can spot it instead of seeing a large
     * negative time.
     */
    public final long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsignedInt(buffer, offset);
        long fraction = readUnsignedInt(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        // Example: a fraction of 0x80000000 is half a second, since 2147483648 * 1000 / 4294967296
        // = 500 ms.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    /**
     * Inverse of readTimestamp; a time of 0 writes eight zero bytes instead of an encoded epoch
     * offset.
     */
    public final void writeTimestamp(byte[] buffer, int offset, long time) {
        if (time == 0) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0x00);
            return;
        }

        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        // Moves the seconds to the NTP epoch; the byte casts below keep only the low 32 bits.
        seconds += OFFSET_1900_TO_1970;

        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);

        // Example: 250 ms gives 250 * 4294967296 / 1000 = 1073741824, which is 0x40000000.
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // The lowest fraction byte is random rather than derived from the time, an error under
        // 2^-24 of a second.
        buffer[offset++] = (byte) (int) (Math.random() * 255.0);
    }

    /**
     * Seconds from the NTP epoch to the Unix epoch: 70 years of 365 days plus 17 leap days, 25567
     * * 86400 = 2208988800.
     */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    /**
     * Returns true and sets ntpTime only when a reply arrives within timeout milliseconds and
     * passes checkReply; any exception, including a receive timeout or a rejected reply, is logged
     * and yields false, and the finally block closes the socket.
     */
    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(host);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);
            // Packs mode 3 (client) into the low three bits and version 3 into bits 3 to 5: 3 | 24
            // = 27.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);
            long requestTicks = System.currentTimeMillis();
            // The monotonic clock times the round trip, while currentTimeMillis supplies the
            // wall-clock value sent to the server.
            long requestTime = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, NTP_TRANSMIT_TIME_OFFSET, requestTicks);
            socket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = SystemClock.elapsedRealtime();
            // Local wall-clock time at receipt, derived from the monotonic interval so a
            // wall-clock change during the exchange cannot distort it.
            long responseTicks = requestTicks + (responseTime - requestTime);
            byte leap = (byte) ((buffer[0] >> 6) & 0x3);
            byte mode = (byte) (buffer[0] & 0x7);
            int stratum = (int) (buffer[1] & 0xff);
            long originateTime = readTimestamp(buffer, NTP_ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimestamp(buffer, NTP_RECEIVE_TIME_OFFSET);
            long transmitTime = readTimestamp(buffer, NTP_TRANSMIT_TIME_OFFSET);
            checkReply(leap, mode, stratum, transmitTime);

            // Elapsed time minus how long the server held the packet; for example, 120 ms elapsed
            // with 20 ms between server receive and transmit gives 100 ms.
            long roundTripTime = (responseTime - requestTime) - (transmitTime - receiveTime);
            // Averages the two one-way differences. Example: originate 1000, receive 1550,
            // transmit 1560, responseTicks 1110 gives (550 + 450) / 2 = 500 ms.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTicks)) / 2;
            Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + address.toString()
                            + StringDecoder.decode("")
                            + roundTripTime);

            Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + roundTripTime
                            + StringDecoder.decode("")
                            + clockOffset
                            + StringDecoder.decode(""));

            // With the example above, ntpTime becomes 1110 + 500 = 1610.
            ntpTime = responseTicks + clockOffset;
            return true;
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + e.getMessage());
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        return false;
    }

    /**
     * Fixed NTP header layout: a 48-byte packet on UDP port 123, with 8-byte originate, receive
     * and transmit timestamps at offsets 24, 32 and 40.
     */
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_PORT = 123;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    private static final int NTP_TRANSMIT_TIME_OFFSET = 40;
    private static final int NTP_RECEIVE_TIME_OFFSET = 32;
    private static final int NTP_ORIGINATE_TIME_OFFSET = 24;
}
