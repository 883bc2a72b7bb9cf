package app.resources;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.pkginfo.AppInfo;

public interface PromptDelegate {
    Dialog createDialog(Activity activity, AppInfo appInfo);

    long getDelay();

    void onDismiss(Predicate<Context> predicate);

    void onNegative(Predicate<Context> predicate);

    void onNeutral(Predicate<Context> predicate);

    void onPositive(Predicate<Context> predicate);
}
