package app.log;

import okhttp3.internal.platform.Platform;

public final class AppLogger {
    // Passes the message to the platform logger at INFO level, with no throwable.
    public static void info(String message) {
        Platform.get().log(Platform.INFO, message, null);
    }
}
