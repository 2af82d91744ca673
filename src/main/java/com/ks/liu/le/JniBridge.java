/*
 * Callback for handing a string to Java; GameActivity queues each string onto its main thread.
 */
package com.ks.liu.le;

public interface JniBridge {

    void onJniCall(String data);
}
