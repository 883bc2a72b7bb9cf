/*
 * Stand-in for org.n.account.net.NetException of the maker's account SDK (not served): the error a response
 * parser throws, carrying the server's (or the parser's) error code and message. Only the called members.
 */
package org.n.account.net;

public class NetException extends Exception {
    private final int errorCode;

    public NetException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
