package app.ads.controller;

import android.app.Activity;

import java.util.Map;

import app.ads.di.NetBase;

public interface AdService extends NetBase {
    void show(int i);

    void show(Activity activity, AdCallback adCallback);

    void show(Map<String, String> map, Class<?> cls);

    void pause();

    void resume();

    void stop();

    void destroy();

    void clear();

    void clear(Activity activity, AdCallback adCallback);

    void hideAds();

    void preload();

    void open(Activity activity, AdCallback adCallback);
}
