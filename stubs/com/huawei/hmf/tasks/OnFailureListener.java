/** Stand-in for Huawei's hmf task failure listener (not the real SDK). */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
