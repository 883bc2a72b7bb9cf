/*
 * Builds a binary request body: the subclass payload is raw-deflated, passed through
 * BasePreconditions with the byte from getKey, and framed behind a header. The header holds the
 * type byte, an optional zero byte, the compressed length and a CRC32 of the compressed bytes,
 * then optional device info and writeExtra output. When isCacheable is true, computeLength runs
 * writeTo once into buffer to learn the size. Later writeTo calls replay those bytes instead of
 * compressing again.
 */
package app.net.request;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okhttp3.MediaType;

import org.json.JSONException;
import org.zeus.ZeusRequestCancelledException;
import org.zeus.exception.ZeusRequestBuildFailException;

import app.net.AppInitializer;
import app.net.EventCallback;
import app.net.stream.BasePreconditions;
import app.config.legacy.AppContext;
import app.analytics.params.keys.StringDecoder;
import app.io.AbstractRequest.Closing.IoUtils;

import okio.BufferedSink;
import okio.Okio;

public abstract class DeflateRequestBody extends BaseRequestBody {
    public final Context context;
    public final String name;

    public ByteArrayOutputStream buffer;
    /**
     * Stays -1 until computeLength finishes for a cacheable body, so the length is reported as
     * unknown otherwise.
     */
    public long cachedLength = -1L;
    /**
     * True only while computeLength captures, so the nested writeTo builds fresh bytes instead of
     * replaying the half-filled buffer.
     */
    public boolean capturing;

    public DeflateRequestBody(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public Context getContext() {
        return context;
    }

    // 是否在类型字节之后额外写入一个 0 字节
    public boolean needsPadding() {
        return false;
    }

    // 是否预先把请求体写入缓存，以便得到请求体长度
    public boolean isCacheable() {
        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void writeTo(BufferedSink sink) {
        byte[] data;

        try {
            // Replay path: after a capture, the buffered frame is copied out unchanged, so
            // payload, CRC and device info are not recomputed for each send.
            if (!capturing && buffer != null) {
                buffer.writeTo(sink.outputStream());
                return;
            }

            data = compress();
            if (data == null) {
                throw new ZeusRequestBuildFailException(StringDecoder.decode(""));
            }

            CRC32 crC32 = new CRC32();
            crC32.update(data);

            // The cast keeps the low 32 bits; a CRC of 0xFFFFFFFF becomes -1, but writeInt still
            // emits the same four bytes.
            int orNoise = (int) (crC32.getValue());
            writePrefix(sink);

            sink.writeByte(getType());
            if (needsPadding()) {
                sink.writeByte(0);
            }

            // Okio writes both ints big-endian, four bytes each; e.g. 300 compressed bytes give 00
            // 00 01 2C.
            sink.writeInt(data.length);
            sink.writeInt(orNoise);

            if (needsDeviceInfo()) {
                writeDeviceInfo(sink);
            }

            writeExtra(sink);
            sink.write(data);

            // Measured before flush, as the count of bytes still held in the sink's buffer at this
            // point.
            long requestSize = sink.buffer().size();
            AppInitializer provider = getInitializer();
            EventCallback statisticsListener;

            // 上报请求大小
            if (provider != null && ((statisticsListener = provider.getDetectorOptions()) != null)) {
                statisticsListener.track(getUrl().toString(), requestSize);
            }

            sink.flush();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(StringDecoder.decode(""));
    }

    @Override
    public long contentLength() {
        return cachedLength;
    }

    public void writePrefix(BufferedSink sink) {
        // nothing to do
    }

    public void writeExtra(BufferedSink sink) {
        // nothing to do
    }

    public boolean needsDeviceInfo() {
        return false;
    }

    public abstract byte getType();

    public abstract byte[] getPayload() throws JSONException;

    public abstract byte getKey();

    @Override
    public void computeLength() throws IOException {

        if (!isCacheable()) {
            return;
        }

        // Set before buffer is replaced so that writeTo skips the replay branch during the
        // capture.
        capturing = true;
        buffer = new ByteArrayOutputStream();
        BufferedSink bufferedSink = Okio.buffer(Okio.sink(buffer));

        try {
            writeTo(bufferedSink);
        } catch (Exception e) {
            // writeTo 未声明 IOException，但会原样抛出；只忽略非取消的 IOException
            if (!(e instanceof IOException) || e instanceof ZeusRequestCancelledException) {
                throw e;
            }
        }

        capturing = false;
        cachedLength = buffer.size();
    }

    public final void writeDeviceInfo(BufferedSink destination) {

        try {
            CRC32 crC32 = new CRC32();
            crC32.update(getContext().getPackageName().getBytes());

            // Writes the package name's CRC32 as an int and then the version code, eight bytes in
            // all.
            destination.writeInt((int) crC32.getValue());
            destination.writeInt(AppContext.getVersionCode());
        } catch (Exception e) {
            // 只忽略 IOException
            if (!(e instanceof IOException)) {
                throw rethrow(e);
            }
        }

    }

    public final byte[] compress() throws JSONException {

        byte[] payload = getPayload();
        byte key = getKey();

        byte[] result = null;
        // nowrap true yields raw deflate with no zlib header or trailer.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BasePreconditions xorStream = new BasePreconditions(baos, key);
        // The payload is compressed first, and only the compressed bytes pass through
        // BasePreconditions into baos.
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(xorStream, deflater);

        try {
            deflaterOutputStream.write(payload);
            deflaterOutputStream.flush();
            deflaterOutputStream.finish();
            result = baos.toByteArray();
        } catch (Exception e) {
            // Any failure yields null, which writeTo turns into a ZeusRequestBuildFailException.
            result = null;
        } finally {
            IoUtils.closeQuietly(deflaterOutputStream);
            // DeflaterOutputStream does not end a Deflater it was given, so its native memory is
            // released here.
            deflater.end();
        }

        return result;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
