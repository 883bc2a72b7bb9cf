/*
 * Holds a result value or an error code with an HTTP status and an optional cause; the data-only
 * constructor leaves code at 0 and httpStatus at 200.
 */
package app.net;

public class ApiResult<T> {

    public Throwable exception;
    public T data;
    public int code = 0;
    public int httpStatus = 200;

    public ApiResult(int error) {
        code = error;
    }

    public ApiResult(int error, int httpStatus) {
        this(error, httpStatus, null);
    }

    public ApiResult(int error, int httpStatus, Throwable e) {
        code = error;
        this.httpStatus = httpStatus;
        this.exception = e;
    }

    public ApiResult(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "";
    }
}
