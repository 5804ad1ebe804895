/*
 * Holds one member record with every value as a String, including hof_id, prayer group id, dates,
 * coordinates and del_status. There is no constructor, so the fields start null and are filled
 * from outside. Only member_wedding has a setter, and two getters read the same mother-parish
 * field.
 */
package com.allelia.stmtcmarathahalli.model;

public class MemberData {
    /**
     * Same String type as hof_id in FamilyData, so a member and its family rows can be matched
     * with equals without parsing.
     */
    private String hof_id;
    private String member_name;
    private String prayer_group_id;
    private String prayer_group_nam;
    private String family_name;
    private String member_image;
    private String member_address;
    private String member_email1;
    private String member_email2;
    private String member_phone1;
    private String member_phone2;
    private String member_landline1;
    private String member_landline2;
    /**
     * Birthday and wedding stay raw strings, so any date comparison needs parsing in the format of
     * whatever fills the object.
     */
    private String member_birthday;
    private String member_wedding;
    private String member_organisation;
    private String member_blood;
    private String member_last_modified;
    /**
     * Coordinates are stored as text; turning them into numbers needs Double.parseDouble, which
     * throws NumberFormatException on an empty or non-numeric value.
     */
    private String member_latitude;
    private String member_longitude;
    private String member_family_photo;
    private String del_status;
    private String member_mother_parish;

    private String member_veh_reg_no;

    public String getMember_veh_reg_no() {
        return member_veh_reg_no;
    }

    public String getMember_mother_parish() {
        return member_mother_parish;
    }

    public String getDel_status() {
        return del_status;
    }

    /**
     * The only setter, which lets callers overwrite member_wedding after the object is filled;
     * every other field keeps its received value.
     */
    public void setMember_wedding(String member_wedding) {
        this.member_wedding = member_wedding;
    }

    public String getMember_latitude() {
        return member_latitude;
    }

    public String getMember_longitude() {
        return member_longitude;
    }

    public String getMember_family_photo() {
        return member_family_photo;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getPrayer_group_id() {
        return prayer_group_id;
    }

    public String getPrayer_group_nam() {
        return prayer_group_nam;
    }

    public String getFamily_name() {
        return family_name;
    }

    public String getMember_image() {
        return member_image;
    }

    public String getMember_address() {
        return member_address;
    }

    public String getMember_email1() {
        return member_email1;
    }

    public String getMember_email2() {
        return member_email2;
    }

    public String getMember_phone1() {
        return member_phone1;
    }

    public String getMember_phone2() {
        return member_phone2;
    }

    public String getMember_landline1() {
        return member_landline1;
    }

    public String getMember_landline2() {
        return member_landline2;
    }

    public String getMember_birthday() {
        return member_birthday;
    }

    public String getMember_wedding() {
        return member_wedding;
    }

    public String getMember_organisation() {
        return member_organisation;
    }

    public String getMember_blood() {
        return member_blood;
    }

    /**
     * Returns member_mother_parish, the same value as getMember_mother_parish, so the two names
     * always agree.
     */
    public String getMember_parish() {
        return member_mother_parish;
    }

    public String getMember_last_modified() {
        return member_last_modified;
    }

}
