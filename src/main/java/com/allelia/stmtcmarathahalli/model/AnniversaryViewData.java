/*
 * Display row for one entry whose constructor stores every value once and whose getters only
 * return them, with no setters.
 */
package com.allelia.stmtcmarathahalli.model;

public class AnniversaryViewData {
    private String table;
    private int table_id;
    private String name;
    private String image;
    private String prayer_group;
    private int hof_id;
    private String landline;
    private String phone;

    /**
     * Argument order differs from field order: hof_id comes before prayer_group, and phone before
     * landline, so callers must pass the phone number in the seventh slot and the landline in the
     * eighth.
     */
    public AnniversaryViewData(String table, int table_id, String name, String image, int hof_id, String prayer_group, String phone, String landline) {
        this.table = table;
        this.table_id = table_id;
        this.name = name;
        this.image = image;
        this.hof_id=hof_id;
        this.prayer_group=prayer_group;
        this.phone=phone;
        this.landline=landline;
    }

    public String getPhone() {
        return phone;
    }

    public String getLandline() {
        return landline;
    }

    public int getHof_id() {
        return hof_id;
    }

    public String getTable() {
        return table;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getTable_id() {
        return table_id;
    }

    public String getPrayer_group() {
        return prayer_group;
    }
}
