/*
 * Static factory that builds a ModelBuilder, passing the context, listener, download library
 * instance, component and thread bean through unchanged.
 */
package app.callback2;

import android.content.Context;

import com.syrenor.downloadlibrary.DownloadThreadsMsgBuilder;
import com.syrenor.downloadlibrary.l;

public class TaskFactory
{
    public static ModelBuilder create(Context context, DownloadListener2 listener, l downloadLib, ComponentImpl component, DownloadThreadsMsgBuilder.SingleThreadBean threadBean)
    {
        return new ModelBuilder(context, listener, downloadLib, component, threadBean);
    }
}
