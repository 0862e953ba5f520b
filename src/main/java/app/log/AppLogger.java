package app.log;

import app.internal.platform.LogPlatform;

public final class AppLogger {
    // Passes the message to the platform logger at level 4, with no throwable.
    public static void info(String message) {
        LogPlatform.current.log(4, message, null);
    }
}
