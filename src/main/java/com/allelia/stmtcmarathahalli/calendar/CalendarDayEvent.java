package com.allelia.stmtcmarathahalli.calendar;

/**
 * An event on the calendar: the day holding timeInMillis (any time of that local day) is marked in
 * color.
 */
public class CalendarDayEvent {
    private final long timeInMillis;
    private final int color;

    public CalendarDayEvent(long timeInMillis, int color) {
        this.timeInMillis = timeInMillis;
        this.color = color;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public int getColor() {
        return color;
    }
}
