/*
 * Static helpers for device requests. They write strings into a BufferSource and copy it out, and
 * build a query URL tagged with the package name's CRC32 and version code. They also map a local
 * address to its interface name and read a key-prefixed file from app storage. buildPayload packs
 * the account app ID and key through Packer and returns the resulting bytes.
 */
package app.sysinfo;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.CRC32;

import app.device.id.PackageInfoUtils;
import app.device.info.util.AccountInfoCreator;
import app.net.device.info.Encoder.Packer;
import app.analytics.params.keys.StringDecoder;
import app.net.request.DeviceRequestBody;
import app.net.request.EncodedPayload;
import app.io.AbstractRequest.Closing.IoUtils;
import lib.buffers.builder.BufferSource;

public class DeviceUtil {

    /**
     * Writes nothing and returns 0 when value is null; otherwise returns what writeString gives,
     * which buildPayload passes to Packer.encode.
     */
    public static int putString(BufferSource buffer, String value) {
        return (value != null) ? buffer.writeString(value) : 0;
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(),
                    new String(new byte[]{}, Charset.defaultCharset()));
        } catch(Exception ignored) {
            // Any failure here yields null instead of an exception.
            return null;
        }
    }

    public static String buildQuery(Context contet, String endpoint) {

        String packageName = contet.getPackageName();
        int versionCode = PackageInfoUtils.getVersionCode(contet);

        CRC32 crC32 = new CRC32();
        crC32.update(packageName.getBytes());

        // The branch depends on where '?' sits: "a/b?" takes the first, "a/b?x=1" the second, and
        // "a/b" or "?x" (index -1 or 0) the third.
        int index = endpoint.indexOf('?');
        if (index == (endpoint.length() - 1)) {
            return String.format(
                    Locale.US, StringDecoder.decode(""),
                    endpoint,
                    crC32.getValue(),
                    versionCode);
        }
        if (index > 0) {
            return String.format(
                    Locale.US, StringDecoder.decode(""),
                    endpoint,
                    crC32.getValue(),
                    versionCode);
        }

        return String.format(
                Locale.US, StringDecoder.decode(""),
                endpoint,
                crC32.getValue(),
                versionCode);

    }

    /**
     * Scans each interface's addresses for one equal to inetAddress and returns that interface's
     * display name. It gives null when nothing matches or on any error, including a null
     * enumeration from getNetworkInterfaces.
     */
    public static String getInterfaceName(InetAddress inetAddress) {

        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();

                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();

                    if (inetAddress.equals(address)) {
                        return networkInterface.getDisplayName();
                    }
                }

            }
        } catch (Exception ignored) {
        }

        return null;
    }

    @CheckResult
    @Nullable
    public static EncodedPayload readEncodedPayload(Context context, String filename, byte keyId) {
        InputStream inputStream = null;
        ByteArrayOutputStream baos = null;

        try {
            inputStream = context.openFileInput(filename);
            baos = new ByteArrayOutputStream();

            if (inputStream != null) {
                // The first byte is the stored key, read as a signed byte: 0x80 becomes -128, and
                // an empty file gives -1.
                byte key = (byte) inputStream.read();
                // The file is used only when its key exceeds keyId; with keyId 3, a stored 5
                // passes and a stored 3 returns null.
                if (keyId >= key) {
                    return null;
                }

                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) >= 0) {
                    baos.write(buffer, 0, len);
                }

                buffer = baos.toByteArray();
                return new EncodedPayload(key, buffer);
            }
        } catch (IOException ignored) {
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(baos);
        }

        return null;
    }

    public static byte[] buildPayload(DeviceRequestBody body) {

        body.getContext();
        BufferSource buffer = new BufferSource(0);

        String appId = AccountInfoCreator.getAppId();
        String appKey = AccountInfoCreator.getAppKey();

        int root = Packer.encode(buffer, 0, 0, putString(buffer, appId), putString(buffer, appKey));
        buffer.write(root);

        ByteBuffer target = buffer.toByteBuffer();
        int length = buffer.length();
        byte[] result = new byte[length];
        // Copies length bytes starting at the ByteBuffer's position, so unused space at the front
        // of the backing array is left out.
        System.arraycopy(target.array(), target.position(), result, 0, length);
        return result;
    }

    public static byte[] toByteArray(BufferSource source) {
        ByteBuffer target = source.toByteBuffer();
        int length = source.length();
        byte[] result = new byte[length];
        System.arraycopy(target.array(), target.position(), result, 0, length);
        return result;
    }

}
