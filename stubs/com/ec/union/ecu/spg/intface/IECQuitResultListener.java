/** Stand-in for the EC union SDK's quit result listener (not the real SDK). */
package com.ec.union.ecu.spg.intface;

public interface IECQuitResultListener {

    void onQuit();

    void onCancel();
}
