package org.n.account.core.exception;

/** Stand-in for the maker's account SDK (org.n.account, not served): a login step that may not run. */
public class NotAllowLoginException extends Exception {
    public NotAllowLoginException(int step, String message) {
        super(message);
    }
}
