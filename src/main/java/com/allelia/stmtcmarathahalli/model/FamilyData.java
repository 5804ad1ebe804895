/*
 * Holds one family member record with every value kept as a String, including ids, dates and the
 * deletion flag. There is no constructor, so the fields start null and are filled from outside,
 * and only family_wedding can be changed through a setter. Getters pass values back unchanged,
 * with no parsing or validation.
 */
package com.allelia.stmtcmarathahalli.model;

public class FamilyData {

    /**
     * Ids are strings here, so comparing them with int ids from other models needs an explicit
     * parse, e.g. Integer.parseInt("12") to match 12.
     */
    private String hof_id;
    private String family_relation_id;
    private String family_relation_nam;
    private String family_mem_name;
    private String family_mem_birthday;
    private String family_mem_phone1;
    private String family_mem_phone2;
    private String family_mem_landline1;
    private String family_mem_landline2;
    private String family_wedding;
    private String family_house_name;
    private String family_organisation;
    private String family_blood;
    private String family_member_parish;
    private String family_mem_id;
    private String del_status;
    private String family_last_modified;
    private String family_veh_reg_no;
    /**
     * Kept as a String, so sorting by it compares text: "10" sorts before "9" unless the values
     * are parsed to numbers first.
     */
    private String fam_relation_sort_order;

    public String getFam_relation_sort_order() {
        return fam_relation_sort_order;
    }

    public String getFamily_veh_reg_no() {
        return family_veh_reg_no;
    }

    public String getDel_status() {
        return del_status;
    }

    /**
     * This is the only setter in the class; every other field keeps whatever value the object was
     * filled with.
     */
    public void setFamily_wedding(String family_wedding) {
        this.family_wedding = family_wedding;
    }

    public String getFamily_mem_landline1() {
        return family_mem_landline1;
    }

    public String getFamily_mem_landline2() {
        return family_mem_landline2;
    }

    public String getFamily_mem_id() {
        return family_mem_id;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getFamily_mem_name() {
        return family_mem_name;
    }

    public String getFamily_mem_birthday() {
        return family_mem_birthday;
    }

    public String getFamily_mem_phone1() {
        return family_mem_phone1;
    }

    public String getFamily_mem_phone2() {
        return family_mem_phone2;
    }


    public String getFamily_house_name() {
        return family_house_name;
    }


    public String getFamily_wedding() {
        return family_wedding;
    }

    public String getFamily_relation_id() {
        return family_relation_id;
    }

    public String getFamily_relation_nam() {
        return family_relation_nam;
    }

    public String getFamily_organisation() {
        return family_organisation;
    }

    public String getFamily_blood() {
        return family_blood;
    }

    public String getFamily_member_parish() {
        return family_member_parish;
    }

    public String getFamily_last_modified() {
        return family_last_modified;
    }
}
