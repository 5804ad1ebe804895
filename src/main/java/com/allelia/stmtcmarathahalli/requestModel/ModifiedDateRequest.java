package com.allelia.stmtcmarathahalli.requestModel;

/**
 * Body of the modified-date request; Gson serialises the fields under these names.
 */
public class ModifiedDateRequest {
    private String os;
    private String android_id;
    private String key;

    public ModifiedDateRequest(String os, String android_id, String key) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
    }
}
