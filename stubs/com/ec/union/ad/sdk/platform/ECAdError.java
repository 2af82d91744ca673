/** Stand-in for the EC union ad SDK's ad error (not the real SDK): a code and a message. */
package com.ec.union.ad.sdk.platform;

public class ECAdError {

    private final int code;
    private final String msg;

    public ECAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ECAdError{code=" + code + ", msg=" + msg + "}";
    }
}
