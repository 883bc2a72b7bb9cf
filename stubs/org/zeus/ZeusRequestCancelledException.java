/*
 * Stand-in for org.zeus.ZeusRequestCancelledException of the maker's request SDK (not served): thrown when a
 * request that was cancelled is stepped on.
 */
package org.zeus;

import java.io.IOException;

public class ZeusRequestCancelledException extends IOException {
    public ZeusRequestCancelledException() {
        super();
    }
}
