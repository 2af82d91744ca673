/** Stand-in for the EC union SDK's login result listener (not the real SDK). */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.UserInfo;

public interface IECELoginResultListener {

    void onSuccess(UserInfo userInfo);

    void onFailure(String errMsg);
}
