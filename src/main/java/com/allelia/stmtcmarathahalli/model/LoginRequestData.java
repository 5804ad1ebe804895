/*
 * Bundle of os, android_id, key, mobile_no and fcm_id, all set once by the constructor; the class
 * exposes no getters.
 */
package com.allelia.stmtcmarathahalli.model;

public class LoginRequestData {
    private String os;
    private String android_id;
    private String key;
    private String mobile_no;
    private String fcm_id;

    public LoginRequestData(String os, String android_id, String key, String mobile_no, String fcm_id) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.mobile_no = mobile_no;
        this.fcm_id = fcm_id;
    }
}
