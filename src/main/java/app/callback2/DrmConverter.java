/*
 * Wraps one DRM convert session: open creates a DrmManagerClient and opens a session for a MIME
 * type, and convert then feeds byte chunks into that session. Both methods report failure by
 * returning null rather than throwing, except that convert throws on a null buffer.
 */
package app.callback2;

import android.content.Context;
import android.drm.DrmConvertedStatus;
import android.drm.DrmManagerClient;

import app.analytics.params.keys.StringDecoder;

public class DrmConverter
{
    public DrmManagerClient client;
    public int sessionId;

    public DrmConverter(DrmManagerClient client, int sessionId)
    {
        this.client = client;
        this.sessionId = sessionId;
    }

    public static DrmConverter open(Context context, String mimeType)
    {
        // A null context or a null or empty MIME type is rejected before any client is created.
        if ((context == null) || (mimeType == null) || (mimeType.equals("")))
            return null;
        DrmManagerClient drmClient = null;
        int session = -1;

        try
        {
            drmClient = new DrmManagerClient(context);

            session = drmClient.openConvertSession(mimeType);
        }
        catch (IllegalArgumentException e)
        {
        }
        catch (IllegalStateException e)
        {
        }

        // A negative session id, or a caught exception, means the session could not be opened, so
        // no converter is returned.
        if ((drmClient == null) || (session < 0))
            return null;

        return new DrmConverter(drmClient, session);
    }

    public byte[] convert(byte[] data, int length)
    {
        if (data == null)
        {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        byte[] result = null;

        DrmConvertedStatus status = null;
        try
        {
            // Only the first length bytes are handed to the converter
            if (length != data.length)
            {
                byte[] copy = new byte[length];
                System.arraycopy(data, 0, copy, 0, length);
                status = this.client.convertData(this.sessionId, copy);
            }
            else
            {
                status = this.client.convertData(this.sessionId, data);
            }

            // Only status code 1 with non-null data counts as success; any other status, or a
            // caught exception, returns null.
            if ((status != null) && (status.statusCode == 1) && (status.convertedData != null))
                result = status.convertedData;
        }
        catch (IllegalArgumentException e)
        {
        }
        catch (IllegalStateException e)
        {
        }

        return result;
    }
}
