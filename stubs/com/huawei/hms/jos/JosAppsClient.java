/** Stand-in for Huawei game services' apps client (not the real SDK): init always succeeds. */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    /** Keeps the params in JosApps.lastAppParams and succeeds. */
    public Task<Void> init(AppParams params) {
        JosApps.lastAppParams = params;
        return Task.forResult(null);
    }
}
