/*
 * Bundle of os, android_id, key and modified_date, set once in the constructor with no getters;
 * modified_date is held as a String here.
 */
package com.allelia.stmtcmarathahalli.model;

public class RequestData {
    private String os;
    private String android_id;
    private String key;
    private String modified_date;

    public RequestData(String os, String android_id, String key, String modified_date) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.modified_date = modified_date;
    }
}
