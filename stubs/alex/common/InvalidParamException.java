/*
 * Stand-in for the maker's analytics SDK exception (alex.common, not served): thrown when an event parameter breaks
 * the SDK's limits (app.bundle.AppContext).
 */
package alex.common;

public class InvalidParamException extends RuntimeException {
    public InvalidParamException(String message) {
        super(message);
    }
}
