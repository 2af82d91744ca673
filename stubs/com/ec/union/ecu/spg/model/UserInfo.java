/** Stand-in for the EC union SDK's signed-in user (not the real SDK): a plain bean. */
package com.ec.union.ecu.spg.model;

public class UserInfo {

    private final String userId;
    private final String userName;

    public UserInfo(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
