/*
 * Bundle of os, android_id, key, mobile_no and otp_code, set once by the constructor and exposed
 * through no getters.
 */
package com.allelia.stmtcmarathahalli.model;

public class OtpVerifyData {
    private String os;
    private String android_id;
    private String key;
    private String mobile_no;
    private String otp_code;

    public OtpVerifyData(String os, String android_id, String key, String mobile_no, String otp_code) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.mobile_no = mobile_no;
        this.otp_code = otp_code;
    }
}
