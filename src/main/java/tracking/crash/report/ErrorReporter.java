package tracking.crash.report;

import common.utils.Logger;

/**
 * Reports a caught error with the place it was caught in.
 */
public class ErrorReporter {
    public static void report(String tag, String message) {
        Logger.error(tag, "Caught error: " + message);
    }
}
