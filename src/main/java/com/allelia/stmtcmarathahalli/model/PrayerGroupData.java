/*
 * Pair of a prayer group's int id and its display name, set once by the constructor.
 */
package com.allelia.stmtcmarathahalli.model;

public class PrayerGroupData {
    private int prayer_group_id;
    private String prayer_group;

    public PrayerGroupData(int prayer_group_id, String prayer_group) {
        this.prayer_group_id = prayer_group_id;
        this.prayer_group = prayer_group;
    }

    public int getPrayer_group_id() {
        return prayer_group_id;
    }

    public String getPrayer_group() {
        return prayer_group;
    }
}
