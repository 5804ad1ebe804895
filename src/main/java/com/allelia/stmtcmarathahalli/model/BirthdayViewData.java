/*
 * Display row whose constructor stores nine values once for the getters to return, pairing a
 * person's name and image with the relation and hof_name linked by hof_id.
 */
package com.allelia.stmtcmarathahalli.model;

public class BirthdayViewData {
    private String table;
    private int table_id;
    private String name;
    private String image;
    private String relation;
    private String hof_name;
    private int hof_id;
    private String landline;
    private String phone;

    /**
     * Argument order is table, table_id, name, image, hof_id, relation, hof_name, phone, landline;
     * phone precedes landline here, and swapping these two String arguments would not be caught by
     * the compiler.
     */
    public BirthdayViewData(String table, int table_id, String name, String image, int hof_id, String relation, String hof_name, String phone, String landline) {
        this.table = table;
        this.table_id = table_id;
        this.name = name;
        this.image = image;
        this.hof_id=hof_id;
        this.relation=relation;
        this.hof_name=hof_name;
        this.landline=landline;
        this.phone=phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getLandline() {
        return landline;
    }

    public String getRelation() {
        return relation;
    }

    public String getHof_name() {
        return hof_name;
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
}
