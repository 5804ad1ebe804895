/*
 * Robolectric tests of the birthday and anniversary screen, which is opened fresh from the
 * dashboard tile after Host starts the test server. Each tab holds a month calendar above a list.
 * The tests move the calendar by its month buttons, check which days are marked, and tap a day.
 * They then read the names and relations or prayer groups in the list rows. Finally they tap a
 * row's call, message and row views, checking the dial or SMS intent and the FamilyDetails intent
 * with its hof_id. One test blanks a member's numbers and checks that the buttons stay hidden even
 * when a row's views are reused.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.activities.FamilyDetails;
import com.allelia.stmtcmarathahalli.calendar.CompactCalendarView;
import com.allelia.stmtcmarathahalli.fragment.FragmentAnniversary;
import com.allelia.stmtcmarathahalli.fragment.FragmentBirthday;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Birthdays and anniversaries (BirthdayAnniversary, FragmentBirthday/Anniversary, Dob_/AnniversaryAdapter). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class BirthdayAnniversaryTest {

    /**
     * The screen under test. setUp sets it, and the numbers test reopens it after editing data.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        screen = Host.openTile(R.id.birthday_anniversary);
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /**
     * Searches the fragments the activity's manager holds for the first of the given type and
     * returns its root view. It returns null when no such fragment is attached.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Moves the page's calendar by the month buttons to the given month (0-based), forward or back. */
    private CompactCalendarView showMonth(View page, int month, boolean forward) {
        int now = Calendar.getInstance().get(Calendar.MONTH);
        // Counts taps modulo 12, adding 12 first so Java's % never sees a negative value. For
        // example, from June (5) forward to March (2) gives (2-5+12)%12 = 9 taps of next. Back
        // from June to September (8) gives (5-8+12)%12 = 9 taps of prev. The current month gives 0
        // taps.
        int taps = ((forward ? month - now : now - month) + 12) % 12;
        for (int i = 0; i < taps; i++) {
            Host.tap(page.findViewById(forward ? R.id.next_button : R.id.prev_button));
        }
        return page.findViewById(R.id.compactcalendar_view);
    }

    /**
     * Reads the given view's text from each row currently attached to the RecyclerView, top to
     * bottom. Rows not laid out as children are not read.
     */
    private static List<String> column(View page, int id) {
        RecyclerView list = page.findViewById(R.id.my_recycler_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps the view `id` of row `row` and returns the intent it sent. */
    private Intent tapInRow(View page, int row, int id) {
        RecyclerView list = page.findViewById(R.id.my_recycler_view);
        Host.tap(list.getChildAt(row).findViewById(id));
        // Robolectric hands back, and removes, the next intent the activity started, so each tap
        // is checked against its own intent.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * The -1 default makes a missing hof_id extra fail the check instead of matching a zero id.
     */
    private static void assertFamily(int hof, Intent intent) {
        assertEquals(FamilyDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(hof, intent.getIntExtra("hof_id", -1));
    }

    @Test
    public void theBirthdayTabListsThePeopleOfAMarkedDayWithCallMessageAndFamily() {
        TabLayout tabs = screen.findViewById(R.id.ba_tabs);
        // The tab titles must appear in this order, birthdays first.
        assertEquals(Arrays.asList("Birthday", "Anniversary"),
                Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        View birthdays = page(FragmentBirthday.class);
        CompactCalendarView calendar = showMonth(birthdays, Calendar.MARCH, true);
        // The header shows the name of the month the calendar has been moved to.
        assertEquals("March", ((TextView) birthdays.findViewById(R.id.dob_text)).getText().toString());
        // In March, only the 14th carries a birthday marker.
        assertEquals(Collections.singletonList(14), Host.markedDays(calendar));

        Host.tapDay(calendar, 14);
        assertEquals(Arrays.asList("Abraham Mathew", "George Kurian"), column(birthdays, R.id.bishop_adapter_txt));
        // Both people are heads of their families, so the relation column says so for each.
        assertEquals(Arrays.asList("Head Of Family", "Head Of Family"), column(birthdays, R.id.bday_relation));

        Intent call = tapInRow(birthdays, 0, R.id.dob_phone);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Row 0 is Abraham Mathew, so the call button dials his number.
        assertEquals("tel:9845000101", call.getDataString());
        Intent sms = tapInRow(birthdays, 0, R.id.birthday_msg);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:9845000101", sms.getDataString());
        // Tapping the row itself opens his family, 101.
        assertFamily(101, tapInRow(birthdays, 0, R.id.bishop_root));
    }

    @Test
    public void aFamilyMemberWithoutANumberListsWithTheHeadsNumberAndFamily() {
        View birthdays = page(FragmentBirthday.class);
        Host.tapDay(showMonth(birthdays, Calendar.SEPTEMBER, false), 30);
        assertEquals(Arrays.asList("Mathew Joseph", "Roshan Abraham"), column(birthdays, R.id.bishop_adapter_txt));
        // The son's relation names his father, the head of family 101.
        assertEquals(Arrays.asList("Head Of Family", "Son of Abraham Mathew"), column(birthdays, R.id.bday_relation));

        // The son's row dials the head's number, 9845000101, and opens family 101.
        assertEquals("tel:9845000101", tapInRow(birthdays, 1, R.id.dob_phone).getDataString());
        assertFamily(101, tapInRow(birthdays, 1, R.id.bishop_root));
    }

    private View anniversaries() {
        TabLayout tabs = screen.findViewById(R.id.ba_tabs);
        // The TabLayout's first child is the strip that holds the tab views, and its child 1 is
        // the Anniversary tab.
        Host.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // The pager scrolls to the tab over frames: let the time pass, then run a frame's scroll step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewPager) screen.findViewById(R.id.ba_viewpager)).computeScroll();
        return page(FragmentAnniversary.class);
    }

    @Test
    public void theAnniversaryTabListsAWeddingDayWithAFamilyMember() {
        View weddings = anniversaries();
        CompactCalendarView calendar = showMonth(weddings, Calendar.NOVEMBER, true);
        // In November, only the 8th carries an anniversary marker.
        assertEquals(Collections.singletonList(8), Host.markedDays(calendar));

        Host.tapDay(calendar, 8);
        assertEquals(Arrays.asList("Anil Thomas", "Nikhil Anil"), column(weddings, R.id.member_adapter_txt));
        // This list shows each person's prayer group where the birthday list shows a relation.
        assertEquals(Arrays.asList("Hebron", "Hebron"), column(weddings, R.id.ann_day_prayer_group));

        // Row 1, Nikhil Anil, uses number 9845000204 for both call and message and opens family
        // 102.
        assertEquals("tel:9845000204", tapInRow(weddings, 1, R.id.anniversary_phone).getDataString());
        assertEquals("sms:9845000204", tapInRow(weddings, 1, R.id.anniversary_msg).getDataString());
        assertFamily(102, tapInRow(weddings, 1, R.id.anniversary_layout));
    }

    /**
     * Row 1 (George Kurian, left without numbers) shows neither the call nor the message button,
     * also once row 0's views (Abraham Mathew's, with both) are reused for him.
     */
    private static void onlyRowZeroHasButtons(View page, int phone, int message) {
        RecyclerView list = page.findViewById(R.id.my_recycler_view);
        View first = list.getChildAt(0);
        assertEquals(Arrays.asList(true, true), Arrays.asList(first.findViewById(phone).isShown(), first.findViewById(message).isShown()));
        View second = list.getChildAt(1);
        assertEquals(Arrays.asList(false, false), Arrays.asList(second.findViewById(phone).isShown(), second.findViewById(message).isShown()));
        // Rebinding row 0's holder to position 1 copies a recycled row. The buttons that were
        // shown for Abraham Mathew must be hidden for George Kurian.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(first), 1);
        assertEquals(Arrays.asList(false, false), Arrays.asList(first.findViewById(phone).isShown(), first.findViewById(message).isShown()));
    }

    @Test
    public void aMemberWithoutNumbersHasNoCallOrMessageButtonEvenOnAReusedRow() throws Exception {
        // Clears member 103's phone and landline and gives the member a new member_last_modified
        // value.
        Host.editMember("103", "member_phone1", "", "member_landline1", "", "member_last_modified", "1790000103");
        // Reopens the tile so that the screen is built again from the edited data.
        screen = Host.openTile(R.id.birthday_anniversary);
        View birthdays = page(FragmentBirthday.class);
        Host.tapDay(showMonth(birthdays, Calendar.MARCH, true), 14);
        assertEquals(Arrays.asList("Abraham Mathew", "George Kurian"), column(birthdays, R.id.bishop_adapter_txt));
        onlyRowZeroHasButtons(birthdays, R.id.dob_phone, R.id.birthday_msg);

        View weddings = anniversaries();
        // On May 20 the same two men are listed, this time under anniversaries.
        Host.tapDay(showMonth(weddings, Calendar.MAY, true), 20);
        assertEquals(Arrays.asList("Abraham Mathew", "George Kurian"), column(weddings, R.id.member_adapter_txt));
        onlyRowZeroHasButtons(weddings, R.id.anniversary_phone, R.id.anniversary_msg);
    }
}
