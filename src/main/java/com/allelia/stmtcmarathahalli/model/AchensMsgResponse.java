/*
 * Read-only holder for a status, response text, modified date, message list and parish list; no
 * code here assigns the fields, so getters return null, or 0.0 for the date, unless the object is
 * filled elsewhere.
 */
package com.allelia.stmtcmarathahalli.model;

import java.util.List;

public class AchensMsgResponse {
    private String status;
    private String response;
    private double modified_date;
    private List<Messages> messages;
    private List<ParishData> parish;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }


    public double getModified_date() {
        return modified_date;
    }

    public List<Messages> getMessages() {
        return messages;
    }

    public List<ParishData> getParish() {
        return parish;
    }
}
