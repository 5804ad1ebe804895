/*
 * Triple of member name, id and distance, all kept as Strings and set once by the constructor.
 */
package com.allelia.stmtcmarathahalli.model;

public class MemberLocationModel {

    String member_name;

    String member_id;

    /**
     * Because this is a String, sorting by distance compares text: "10" comes before "9" unless
     * the values are parsed first.
     */
    String member_distance;

    public MemberLocationModel(String member_name, String member_id, String member_distance) {

        this.member_name = member_name;
        this.member_id = member_id;
        this.member_distance = member_distance;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_distance() {

        return member_distance;
    }
}
