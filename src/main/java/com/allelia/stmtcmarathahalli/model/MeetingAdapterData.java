/*
 * Record for one meeting entry, pairing pm_id and pm_date with the hof_id's name, address, three
 * phones, image, prayer_group, lat and lon; the constructor sets every field once and the getters
 * return them unchanged.
 */
package com.allelia.stmtcmarathahalli.model;

public class MeetingAdapterData {

    private int pm_id;
    private int hof_id;
    private String hof_name;
    private String hof_address;
    private String hof_phone1;
    private String hof_phone2;
    private String hof_phone3;
    private String hof_image;
    private String pm_date;
    /**
     * lat and lon are Strings, so using them as coordinates requires parsing, e.g.
     * Double.parseDouble("1.5") gives 1.5; an empty or non-numeric value throws
     * NumberFormatException at that point.
     */
    private String lat;
    private String lon;
    private String last_modified;
    private String  prayer_group;

    public int getPm_id() {
        return pm_id;
    }

    public int getHof_id() {
        return hof_id;
    }

    public String getHof_name() {
        return hof_name;
    }

    public String getHof_address() {
        return hof_address;
    }

    public String getHof_phone1() {
        return hof_phone1;
    }

    public String getHof_phone2() {
        return hof_phone2;
    }

    public String getHof_phone3() {
        return hof_phone3;
    }

    public String getHof_image() {
        return hof_image;
    }

    public String getPm_date() {
        return pm_date;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    /**
     * Thirteen parameters, eleven of them Strings, are assigned in declaration order; the compiler
     * cannot catch swapped String arguments, such as lat and lon given in reverse.
     */
    public MeetingAdapterData(int pm_id, int hof_id, String hof_name, String hof_address, String hof_phone1, String hof_phone2, String hof_phone3, String hof_image, String pm_date, String lat, String lon, String last_modified, String prayer_group) {
        this.pm_id = pm_id;
        this.hof_id = hof_id;
        this.hof_name = hof_name;
        this.hof_address = hof_address;
        this.hof_phone1 = hof_phone1;
        this.hof_phone2 = hof_phone2;
        this.hof_phone3 = hof_phone3;
        this.hof_image = hof_image;
        this.pm_date = pm_date;
        this.lat = lat;
        this.lon = lon;
        this.last_modified = last_modified;
        this.prayer_group = prayer_group;
    }
}
