/*
 * Read-only message record with id, content, del_status, last-modified and parish id, all as
 * Strings; no code here assigns them, so getters return null unless the object is filled
 * elsewhere.
 */
package com.allelia.stmtcmarathahalli.model;

public class Messages {
    private String msg_id;
    private String msg_content;
    private String del_status;
    private String msg_last_modified;
    private String msg_parish_id;

    public String getDel_status() {
        return del_status;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public String getMsg_last_modified() {
        return msg_last_modified;
    }

    public String getMsg_parish_id() {
        return msg_parish_id;
    }
}
