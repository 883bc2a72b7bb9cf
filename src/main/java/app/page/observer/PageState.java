package app.page.observer;

import java.util.Observer;

import app.ads.di.NetBase;

/**
 * page 页面状态
 */
public interface PageState extends NetBase {

    Class<?> getPageClass();

    /**
     * 是否显示在前台
     */
    boolean isActive();

    /**
     * 是否加载完成
     */
    boolean isLoaded();

    /**
     * 是否完成创建
     */
    boolean isCreated();

    /**
     * 是否暂停
     */
    boolean isPaused();

    /**
     * 是否可见
     */
    boolean isVisible();

    /**
     * 监听页面event
     */
    void addObserver(Observer observer);

    /**
     * 是否就绪
     */
    boolean isReady();

    /**
     * 是否需要同意协议
     */
    boolean needsAgreement();

}
