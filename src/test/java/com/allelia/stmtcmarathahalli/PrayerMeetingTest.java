/*
 * Checks the prayer-meeting screen's calendar and list against the server's synced meetings. setUp
 * opens the screen from its tile and keeps the activity and its calendar in fields. showMonth
 * moves the calendar by tapping its month buttons, counting from the current month. hosts reads
 * the host names of the laid-out rows. The tests check which days are marked and which meetings
 * are listed, for an upcoming month and a past one.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.activities.MeetingLocation;
import com.allelia.stmtcmarathahalli.calendar.CompactCalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Prayer meetings (PrayerMeeting, MeetingsAdapter) on the synced meetings. */
@RunWith(RobolectricTestRunner.class)
public class PrayerMeetingTest {

    private Activity screen;
    private CompactCalendarView calendar;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        screen = Host.openTile(R.id.prayer_meeting);
        calendar = screen.findViewById(R.id.compactcalendar_view1);
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /** Taps the month button until the calendar shows the given month (0-based) of the year. */
    private String showMonth(int year, int month) {
        // The count is the signed month difference from now. Example: from March (2) to June (5)
        // of the next year, 12 + 5 - 2 = 15 taps on next. A negative count taps back instead, and
        // zero taps nothing.
        Calendar now = Calendar.getInstance();
        int months = (year - now.get(Calendar.YEAR)) * 12 + month - now.get(Calendar.MONTH);
        for (int i = 0; i < Math.abs(months); i++) {
            Host.tap(screen.findViewById(months > 0 ? R.id.next_button2 : R.id.prev_button2));
        }
        return ((TextView) screen.findViewById(R.id.month_text)).getText().toString();
    }

    /**
     * Only rows that are laid out are read, which is enough for a single day's meetings.
     */
    private List<String> hosts() {
        RecyclerView list = screen.findViewById(R.id.rview_meeting);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.pm_hof_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void anUpcomingDayIsMarkedListsItsMeetingsAndARowOpensTheHostsHome() throws Exception {
        assertEquals("January", showMonth(2030, Calendar.JANUARY));
        // Only the one meeting day of that month is marked.
        assertEquals(Collections.singletonList(5), Host.markedDays(calendar));

        // Tapping that day lists its two meetings, in the order asserted.
        Host.tapDay(calendar, 5);
        assertEquals(Arrays.asList("Abraham Mathew", "Jacob Philip"), hosts());

        RecyclerView list = screen.findViewById(R.id.rview_meeting);
        // A meeting row opens its host's home on the map, identified by the host's head id.
        Host.tap(list.getChildAt(0));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MeetingLocation.class.getName(), intent.getComponent().getClassName());
        assertEquals(101, intent.getIntExtra("hof_id", -1));
    }

    @Test
    public void aPastMeetingIsNeitherMarkedNorListed() throws Exception {
        assertEquals("June", showMonth(2019, Calendar.JUNE));
        // Past meetings are neither marked, nor listed when their day is tapped.
        assertEquals(Collections.emptyList(), Host.markedDays(calendar));

        Host.tapDay(calendar, 15);
        assertEquals(Collections.emptyList(), hosts());
    }
}
