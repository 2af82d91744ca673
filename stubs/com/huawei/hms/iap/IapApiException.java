/** Stand-in for Huawei In-App Purchases' API exception (not the real SDK): an ApiException with its Status. */
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class IapApiException extends ApiException {
    private static final long serialVersionUID = 1L;

    public IapApiException(int statusCode) {
        super(statusCode);
    }

    public Status getStatus() {
        return new Status(getStatusCode());
    }
}
