/*
 * Supplies a long identifier and builds a Notification from a Context and an AppInfo.
 */
package app.resources;

import android.app.Notification;
import android.content.Context;

import app.pkginfo.AppInfo;

public interface NotificationProvider {

    long getId();

    Notification buildNotification(Context context, AppInfo info);
}
