/*
 * Display row for one family member, holding relation, name, dob, bloodgroup, wedding and two
 * phone and two landline values that the constructor sets once and the getters return without
 * change.
 */
package com.allelia.stmtcmarathahalli.model;

public class FamilyViewData {

    private String relation;
    private String family_mem_name;
    private String dob;
    private String bloodgroup;
    private String wedding;
    private String phone1;
    private String phone2;
    private String landline1;
    private String landline2;

    /**
     * Nine String parameters sit in a row, so the compiler cannot catch a swapped pair; the order
     * is relation, name, dob, bloodgroup, wedding, phone1, phone2, landline1, landline2.
     */
    public FamilyViewData(String relation, String family_mem_name, String dob, String bloodgroup, String wedding, String phone1, String phone2, String landline1, String landline2) {
        this.relation = relation;
        this.family_mem_name = family_mem_name;
        this.dob = dob;
        this.bloodgroup = bloodgroup;
        this.wedding = wedding;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.landline1 = landline1;
        this.landline2 = landline2;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getLandline1() {
        return landline1;
    }

    public String getLandline2() {
        return landline2;
    }

    public String getDob() {
        return dob;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public String getWedding() {
        return wedding;
    }

    public String getRelation() {
        return relation;
    }

    public String getFamily_mem_name() {
        return family_mem_name;
    }
}
