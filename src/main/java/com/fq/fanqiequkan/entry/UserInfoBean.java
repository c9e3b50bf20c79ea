/*
 * The current user as parsed from the server. setMember is the only setter, so the other fields
 * change only by parsing a new response.
 */
package com.fq.fanqiequkan.entry;

/**
 * The user of this device, from queryUserInfo. It is also stored as JSON under the SP key
 * "UserInfo". status -1 means the account was logged off.
 */
public class UserInfoBean {

    String id;
    String userName;
    int status;
    boolean member;
    /**
     * Kept as the string the server sends; nothing here parses it into a date.
     */
    String expiredTime;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public int getStatus() {
        return status;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public String getExpiredTime() {
        return expiredTime;
    }
}
