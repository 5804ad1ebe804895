/*
 * Record of one committee entry, holding name, phone and com_cat_pos_name strings plus two integer
 * ids, all set once by the constructor.
 */
package com.allelia.stmtcmarathahalli.model;

public class CommitteeMemberData {

    private String committee_mem_name;
    private String committee_mem_phone;
    private String com_cat_pos_name;
    private int hof_id;
    private int mem_id;

    /**
     * hof_id and mem_id are both int and adjacent, so passing them in the wrong order compiles
     * silently; the expected order is hof_id then mem_id.
     */
    public CommitteeMemberData(String committee_mem_name, String committee_mem_phone, String com_cat_pos_name, int hof_id, int mem_id) {
        this.committee_mem_name = committee_mem_name;
        this.committee_mem_phone = committee_mem_phone;
        this.com_cat_pos_name = com_cat_pos_name;
        this.hof_id = hof_id;
        this.mem_id = mem_id;
    }

    public int getMem_id() {
        return mem_id;
    }

    public int getHof_id() {
        return hof_id;
    }

    public String getCommittee_mem_name() {
        return committee_mem_name;
    }

    public String getCommittee_mem_phone() {
        return committee_mem_phone;
    }

    public String getCom_cat_pos_name() {
        return com_cat_pos_name;
    }
}
