/*
 * Callback that delivers a single boolean result through onResult.
 */
package com.dalreto.core.impl;

public interface IBooleanCallback {
    void onResult(boolean result);
}
