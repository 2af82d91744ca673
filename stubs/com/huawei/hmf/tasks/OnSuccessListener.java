/** Stand-in for Huawei's hmf task success listener (not the real SDK). */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
