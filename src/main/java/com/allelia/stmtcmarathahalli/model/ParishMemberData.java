/*
 * Summary of one household for listing, holding hof_id, name, photo_url, family_name, prayer group
 * name and id, plus lists of vehicle numbers and names.
 */
package com.allelia.stmtcmarathahalli.model;

import java.util.ArrayList;

public class ParishMemberData {
    private int hof_id;
    private String name;
    private String photo_url;
    private String family_name;
    private String prayer_group;
    /**
     * The list passed to the constructor is stored and returned as the same reference, so a change
     * made through getNames is seen by every other holder of that list.
     */
    private ArrayList<String> names;

    public ArrayList<String> getNames() {
        return names;
    }

    private ArrayList<String> vehicle_no;
    private int prayer_group_id;

    public ArrayList<String> getVehicle_no() {
        return vehicle_no;
    }

    public int getPrayer_group_id() {
        return prayer_group_id;
    }

    public int getHof_id() {
        return hof_id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getFamily_name() {
        return family_name;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    /**
     * The parameters end with vehicle_no before names; both are ArrayList<String>, so swapping
     * them still compiles.
     */
    public ParishMemberData(int hof_id, String name, String photo_url, String family_name, String prayer_group, int prayer_group_id, ArrayList<String> vehicle_no, ArrayList<String> names ) {
        this.hof_id = hof_id;
        this.name = name;
        this.names=names;
        this.photo_url = photo_url;
        this.family_name = family_name;
        this.prayer_group = prayer_group;
        this.prayer_group_id = prayer_group_id;
        this.vehicle_no=vehicle_no;
    }
}
