/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served by Maven Central):
 * only the members the app calls or implements. XXPermissions (beside it) calls it with the result of the request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions granted; allGranted tells whether every one asked for was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the permissions refused; doNotAskAgain tells whether the user refused for good. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
