/*
 * Sends every line to android.util.Log under one fixed tag, so all of the app's lines can be
 * filtered together.
 */
package org.renrorio.microbeads.log;

/**
 * Debug logging of the app: one line per call in the system log.
 */
public class Log {

    private static final String TAG = "Microbeads";

    /**
     * Logs a message of the given class and method. The message may be null.
     */
    public static void info(String className, String method, String message) {
        // For example, info("Foo", "bar", "x") logs "Foo#bar: x"; a null message is written as
        // "null".
        android.util.Log.i(TAG, className + "#" + method + ": " + message);
    }

    /**
     * Logs an exception caught at the given place, with its stack trace.
     */
    public static void exception(String where, Exception e) {
        // Logged at error level, with where as the message.
        android.util.Log.e(TAG, where, e);
    }
}
