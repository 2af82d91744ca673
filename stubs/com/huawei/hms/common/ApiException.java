/** Stand-in for Huawei Mobile Services' API exception (not the real SDK): a failure carrying a status code. */
package com.huawei.hms.common;

public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int statusCode;

    /**
     * Takes a bare code; the real class is built from a Status.
     */
    public ApiException(int statusCode) {
        super("status code " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
