package app.resources;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.pkginfo.AppInfo;

public interface PromptDelegate {
    Dialog createDialog(Activity activity, AppInfo appInfo);

    Dialog show(Activity activity, AppInfo appInfo);

    long getCreateTime();

    void setDismissCallback(Predicate<Context> predicate);

    void setCancelCallback(Predicate<Context> predicate);

    void setShowCallback(Predicate<Context> predicate);

    void setConfirmCallback(Predicate<Context> predicate);
}
