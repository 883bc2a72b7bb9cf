/*
 * Stand-in for org.zeus.b of the maker's request SDK (not served): the failure of a request the server answered
 * with an HTTP error status; the message names it.
 */
package org.zeus;

import java.io.IOException;

public class b extends IOException {
    public b(String message) {
        super(message);
    }
}
