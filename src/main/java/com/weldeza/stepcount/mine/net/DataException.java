package com.weldeza.stepcount.mine.net;

/**
 * A failed server request: the server's result code (or a local one below zero) and its message.
 */
public class DataException extends Exception {
    public final int code;

    public DataException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
