package app.account.core;

import android.content.Context;
import android.os.Bundle;

/**
 * The account module's hub for the request code: where request events are reported and who is told of server
 * error codes.
 */
public class AccountManager2 {
    public interface ErrorHandler {
        void onError(Context context, int code, String message);
    }

    public interface EventListener {
        void onEvent(int eventId, Bundle bundle);
    }

    private static final AccountManager2 INSTANCE = new AccountManager2();
    private static ErrorHandler errorHandler;
    private EventListener eventListener;

    public static AccountManager2 getInstance() {
        return INSTANCE;
    }

    public static ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void logEvent(int eventId, Bundle bundle) {
        EventListener listener = eventListener;
        if (listener != null) listener.onEvent(eventId, bundle);
    }
}
