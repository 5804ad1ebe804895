/*
 * Robolectric tests of the committee list on synced data. The list interleaves category header
 * rows with member rows, and each member row shows a role, name and number. The tests read every
 * row's texts in order. They then tap a member row to check the FamilyDetails intent and its
 * hof_id, and the phone view to check the dial intent. A member who belongs to a family only as a
 * member opens the family of its head.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.allelia.stmtcmarathahalli.activities.FamilyDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The committee (CommitteeMembers, ComplexRecyclerViewAdapter) on the synced data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class CommitteeTest {

    private Activity screen;
    /**
     * The committee RecyclerView, taken from the screen opened in setUp.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        screen = Host.openTile(R.id.committee_members);
        list = screen.findViewById(R.id.rview_committee);
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /** Taps the view `id` in the list's row `row` and returns the intent it sent. */
    private Intent tapInRow(int row, int id) {
        Host.tap(list.getChildAt(row).findViewById(id));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void categoriesListTheirMembersInOrderAndARowOpensTheFamilyOrDials() {
        // Host.texts flattens the rows in order: a header's single title, then role, name and
        // phone for each member under it.
        assertEquals(Arrays.asList(
                "Managing Committee",
                "Vice President", "George Kurian", "9845000103",
                "Secretary", "Anil Thomas", "9845000102",
                "Treasurer", "Jacob Philip", "9845000104",
                "Sunday School",
                "Headmistress", "Susan Abraham", "9845000201",
                "Teacher", "Varghese John", "9845000107"), Host.texts(list));

        // Row 0 is the Managing Committee header, so row 1 is George Kurian, who is head of family
        // 103.
        Intent family = tapInRow(1, R.id.committee_layout);
        assertEquals(FamilyDetails.class.getName(), family.getComponent().getClassName());
        assertEquals(103, family.getIntExtra("hof_id", -1));

        Intent call = tapInRow(1, R.id.committee_phone);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9845000103", call.getDataString());
    }

    @Test
    public void aMemberLinkedOnlyAsAFamilyMemberOpensTheHeadsFamily() {
        // Row 5 counts both headers. It is Susan Abraham, a member of family 101, so the intent
        // carries the head's id, 101.
        Intent family = tapInRow(5, R.id.committee_layout);
        assertEquals(FamilyDetails.class.getName(), family.getComponent().getClassName());
        assertEquals(101, family.getIntExtra("hof_id", -1));
    }
}
