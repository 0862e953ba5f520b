package app.log;

import okhttp3.internal.platform.Platform;

public final class AppLogger {
    // Passes the message to the platform logger at level 4, with no throwable.
    public static void info(String message) {
        Platform.get().log(4, message, null);
    }
}
