/*
 * Declares one callback that takes a Context and an AppInfo and returns nothing.
 */
package app.resources;

import android.content.Context;

import app.pkginfo.AppInfo;

public interface UpdateReceiver {

    void onUpdate(Context context, AppInfo appInfo);
}
