/*
 * Stand-in for org.zeus.exception.ZeusRequestBuildFailException of the maker's request SDK (not served): a request
 * body that could not be built.
 */
package org.zeus.exception;

import java.io.IOException;

public class ZeusRequestBuildFailException extends IOException {
    public ZeusRequestBuildFailException(String message) {
        super(message);
    }
}
