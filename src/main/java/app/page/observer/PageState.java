/*
 * Describes a page's state through read-only flags and the target class it belongs to, and lets
 * callers register a java.util.Observer for page events. It extends NetBase, so every
 * implementation is also a NetBase.
 */
package app.page.observer;

import java.util.Observer;

import app.ads.di.NetBase;

/**
 * page 页面状态
 */
public interface PageState extends NetBase {

    Class<?> getTargetClass();

    boolean isActive();

    boolean isConsentGiven();

    boolean isDebugSettingsEnabled();

    boolean isStopped();

    /**
     * 是否需要同意协议
     */
    boolean needsAgreement();

    /**
     * 监听页面event
     */
    void observe(Observer observer);

    /**
     * 是否就绪
     */
    boolean isReady();

}
