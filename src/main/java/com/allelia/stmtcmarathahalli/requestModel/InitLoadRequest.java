package com.allelia.stmtcmarathahalli.requestModel;

/**
 * Body of the members and families sync request; Gson serialises the fields under these names.
 */
public class InitLoadRequest {
    private String os;
    private String android_id;
    private String key;
    private String modified_date;
    private String user_id;
    private String user_table;

    public InitLoadRequest(String os, String android_id, String key, String modified_date, String user_id, String user_table) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.modified_date = modified_date;
        this.user_id = user_id;
        this.user_table = user_table;
    }
}
