/*
 * Read-only parish record holding the parish's own contact details plus two further sets of
 * contact details labelled vichar and assist_vichar, all as Strings. Nothing in the class assigns
 * a field, so every getter returns null until the object is filled elsewhere. Getters pass values
 * through untouched, with no setters, derived values or validation.
 */
package com.allelia.stmtcmarathahalli.model;

public class ParishData {
    private String parish_id;
    private String parish_nam;
    private String parish_address;
    /**
     * parish_pic1 is the only parish picture field; vichar_pic and assist_vichar_pic hold the
     * pictures for the other two blocks.
     */
    private String parish_pic1;
    private String parish_email;
    private String parish_phone1;
    private String parish_phone2;
    private String parish_landline1;
    private String parish_landline2;
    /**
     * Kept as a String, so comparing two stamps with compareTo orders text, e.g. "9" after "10",
     * unless both use a fixed-width format.
     */
    private String parish_last_modified;
    /**
     * The assist_vichar block mirrors the vichar block field for field, with name, pic, address,
     * two emails, two phones and two landlines, and their getters follow the same pattern.
     */
    private String assist_vichar_nam;
    private String assist_vichar_pic;
    private String parish_assist_vichar_addr;
    private String parish_assist_vichar_email1;
    private String parish_assist_vichar_email2;
    private String parish_assist_vichar_phone1;
    private String parish_assist_vichar_landline1;
    private String parish_assist_vichar_phone2;
    private String parish_assist_vichar_landline2;
    /**
     * The vichar name and picture lack the parish_ prefix while its address, emails, phones and
     * landlines carry parish_vichar_; the getter names follow the field names exactly.
     */
    private String vichar_nam;
    private String vichar_pic;
    private String parish_vichar_addr;
    private String parish_vichar_email1;
    private String parish_vichar_email2;
    private String parish_vichar_phone1;
    private String parish_vichar_landline1;
    private String parish_vichar_phone2;
    private String parish_vichar_landline2;
    /**
     * Returned by getDel_status without interpretation; this class does not decide whether a
     * record counts as deleted.
     */
    private String del_status;

    public String getParish_landline1() {
        return parish_landline1;
    }

    public String getParish_landline2() {
        return parish_landline2;
    }

    public String getDel_status() {
        return del_status;
    }

    public String getParish_id() {
        return parish_id;
    }

    public String getParish_nam() {
        return parish_nam;
    }

    public String getParish_address() {
        return parish_address;
    }

    public String getParish_pic1() {
        return parish_pic1;
    }

    public String getParish_email() {
        return parish_email;
    }

    public String getParish_phone1() {
        return parish_phone1;
    }

    public String getParish_phone2() {
        return parish_phone2;
    }

    public String getParish_last_modified() {
        return parish_last_modified;
    }

    public String getAssist_vichar_nam() {
        return assist_vichar_nam;
    }

    public String getAssist_vichar_pic() {
        return assist_vichar_pic;
    }

    public String getParish_assist_vichar_addr() {
        return parish_assist_vichar_addr;
    }

    public String getParish_assist_vichar_email1() {
        return parish_assist_vichar_email1;
    }

    public String getParish_assist_vichar_email2() {
        return parish_assist_vichar_email2;
    }

    public String getParish_assist_vichar_phone1() {
        return parish_assist_vichar_phone1;
    }

    public String getParish_assist_vichar_phone2() {
        return parish_assist_vichar_phone2;
    }

    public String getParish_assist_vichar_landline1() {
        return parish_assist_vichar_landline1;
    }

    public String getParish_assist_vichar_landline2() {
        return parish_assist_vichar_landline2;
    }

    public String getVichar_nam() {
        return vichar_nam;
    }

    public String getVichar_pic() {
        return vichar_pic;
    }

    public String getParish_vichar_addr() {
        return parish_vichar_addr;
    }

    public String getParish_vichar_email1() {
        return parish_vichar_email1;
    }

    public String getParish_vichar_email2() {
        return parish_vichar_email2;
    }

    public String getParish_vichar_phone1() {
        return parish_vichar_phone1;
    }

    public String getParish_vichar_phone2() {
        return parish_vichar_phone2;
    }

    public String getParish_vichar_landline1() {
        return parish_vichar_landline1;
    }

    public String getParish_vichar_landline2() {
        return parish_vichar_landline2;
    }

}
