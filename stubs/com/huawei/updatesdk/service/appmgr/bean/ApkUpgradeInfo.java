/** Stand-in for Huawei update SDK's upgrade info (not the real SDK): an opaque offered update. */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
