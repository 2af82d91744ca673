/*
 * Logging entry point whose log method has an empty body, so calls produce no output.
 */
package com.ks.liu.le;

public class Logger {
    private static final String TAG = "cc";
    private static final boolean DEBUG = false;

    public static void log(String msg) {
    }
}
