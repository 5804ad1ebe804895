/*
 * Robolectric tests of the lectionary screen, whose one ListView shows either the top list of
 * months and occasions or the readings of one entry. Picking a month swaps in its days, picking an
 * occasion swaps in its readings, a heading row does nothing, and back returns to the top list
 * without leaving the screen. The empty-state test starts the screen directly with no sync, so the
 * database holds nothing. items() reads the adapter rather than views, so rows off screen are
 * counted too.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.activities.Lectionary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The lectionary (activities.Lectionary), opened from its dashboard tile. */
@RunWith(RobolectricTestRunner.class)
public class LectionaryTest {

    /**
     * Each test gets a fresh server, since open() syncs from it.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    private static Activity open() throws Exception {
        return Host.openTile(R.id.lectionary);
    }

    private static List<String> items(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Reads adapter items, not views, so entries off screen are included; a null item becomes
        // "null".
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(String.valueOf(adapter.getItem(i)));
        }
        return out;
    }

    private static void pick(ListView list, int position) {
        // Clicks with a view the adapter builds and the position as id; the idle runs the list
        // swap it posts.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Host.idle();
    }

    @Test
    public void monthsAndOccasionsListTheirReadingsAndBackReturns() throws Exception {
        Activity lectionary = open();
        ListView list = lectionary.findViewById(R.id.lectionary_list);
        List<String> lists = Arrays.asList("January", "February", "Special Occasions", "Christmas", "Easter", "Pentecost");
        assertEquals(lists, items(list));
        // The empty-state label stays hidden once data exists.
        assertFalse(lectionary.findViewById(R.id.no_lectionary_tv).isShown());

        // The heading is not a choice.
        pick(list, 2);
        // Position 2 is the "Special Occasions" heading; the list is unchanged.
        assertEquals(lists, items(list));

        pick(list, 0);
        List<String> days = items(list);
        // January holds three days; each entry is one multi-line string.
        assertEquals(3, days.size());
        String first = days.get(0);
        assertTrue(first, first.contains("\nSunday after New Year\n"));
        assertTrue(first, first.contains("\nLessons: Genesis 1:1-5, Isaiah 42:1-9\n"));
        assertTrue(first, first.contains("\nEpistle & Gospel: Acts 10:34-43, Matthew 3:13-17\n"));
        assertTrue(first, first.endsWith("\nEvening: Psalm 29"));
        // A day without an evening reading has no Evening line.
        assertFalse(days.get(2), days.get(2).contains("Evening"));

        lectionary.onBackPressed();
        Host.idle();
        // At day level, back refills the same ListView with the top list instead of finishing.
        assertEquals(lists, items(list));

        pick(list, 3);
        // An occasion lists plain readings, one per row.
        assertEquals(Arrays.asList("Isaiah 9:2-7", "Titus 2:11-14", "Luke 2:1-20"), items(list));
        lectionary.onBackPressed();
        Host.idle();
        assertEquals(lists, items(list));
        // Back at top level after an occasion still keeps the screen open.
        assertFalse(lectionary.isFinishing());
    }

    @Test
    public void withNothingSyncedItShowsNoLectionary() throws Exception {
        // A fresh install before any sync (as with the server down). No sync runs here: another
        // build on this machine may serve the port once this test's server stops.
        Activity lectionary = Host.start(new Intent(Host.app(), Lectionary.class));
        // setUp started the server, but without a sync nothing was stored.
        View empty = lectionary.findViewById(R.id.no_lectionary_tv);
        assertTrue(empty.isShown());
        assertEquals("No lectionary", ((TextView) empty).getText().toString());
        assertEquals(0, ((ListView) lectionary.findViewById(R.id.lectionary_list)).getAdapter().getCount());
    }
}
