/*
 * Checks the parish directory: the heads' list, its name and vehicle searches, the prayer-group
 * drawer and the letter strip. setUp opens the directory from its tile and keeps the activity and
 * its list in fields. names binds every adapter position, so off-screen rows count. type sets a
 * box and idles so its filter has run before names is read. Filters that are cleared again must
 * bring back the full list, ALL.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.FastScrollRecycler.FastScrollRecyclerView;
import com.allelia.stmtcmarathahalli.activities.FamilyDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parish directory (ParishDirectory with MyAdapter, FilterAdapter, the A to Z strip). */
@RunWith(RobolectricTestRunner.class)
public class ParishDirectoryTest {

    /**
     * All heads in name order, as the list shows them with no filter.
     */
    private static final List<String> ALL = Arrays.asList("Abraham Mathew", "Anil Thomas", "George Kurian",
            "Jacob Philip", "Mathew Joseph", "Thomas Chacko", "Varghese John");

    private Activity directory;
    private RecyclerView members;

    @Before
    public void setUp() throws Exception {
        // Host.closeAll runs before the server starts and the tile opens.
        Host.closeAll();
        Host.startServer();
        directory = Host.openTile(R.id.parish_directory);
        members = directory.findViewById(R.id.rview_members);
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /** The names of the heads the list holds, each row bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private List<String> names() {
        // Each position is bound into a new holder of its view type, because the list lays out
        // only the rows that fit.
        RecyclerView.Adapter adapter = members.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(members, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            out.add(((TextView) row.itemView.findViewById(R.id.hof_name)).getText().toString());
        }
        return out;
    }

    private void type(int box, String text) {
        ((EditText) directory.findViewById(box)).setText(text);
        Host.idle();
    }

    @Test
    public void listsTheHeadsByNameAndARowOpensItsFamily() throws Exception {
        assertEquals(ALL, names());
        Host.tap(members.findViewHolderForAdapterPosition(1).itemView);
        Intent opened = shadowOf(directory).getNextStartedActivity();
        assertEquals(FamilyDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals(102, opened.getIntExtra("hof_id", -1));
    }

    @Test
    public void aFamilyMembersNameFindsTheFamilyAndClearingRestoresAll() throws Exception {
        // A mixed-case query matching a family member's name, not a head's, still finds that
        // family.
        type(R.id.search_name, "kEVIN");
        assertEquals(Arrays.asList("Jacob Philip"), names());
        type(R.id.search_name, "");
        assertEquals(ALL, names());
    }

    @Test
    public void aFamilyMembersVehicleFindsTheFamily() throws Exception {
        // The box is hidden until its button is tapped.
        Host.tap(directory.findViewById(R.id.search_vehicle_bt));
        assertTrue(directory.findViewById(R.id.search_vehicle).isShown());
        // A lowercase query with a space still finds the family whose member owns the vehicle.
        type(R.id.search_vehicle, "na 0202");
        assertEquals(Arrays.asList("Abraham Mathew"), names());
    }

    @Test
    public void tickingAPrayerGroupInTheDrawerNarrowsTheList() throws Exception {
        Host.tap(directory.findViewById(R.id.filter_button));
        // The drawer slides as it is drawn: draw frames until it rests.
        View root = directory.getWindow().getDecorView();
        // Thirty steps of 20 ms advance the clock 600 ms, and each step draws the window so the
        // drawer's animation moves on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
        DrawerLayout drawer = directory.findViewById(R.id.drawer_layout1);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        RecyclerView groups = directory.findViewById(R.id.rview_group);
        // The check box of the second group in the drawer.
        View hebron = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.prayer_group_check);
        Host.tap(hebron);
        assertEquals(Arrays.asList("Anil Thomas", "Mathew Joseph"), names());
        // As the drawer scrolls, a row's views are reused for another group: each shows its own box.
        RecyclerView.ViewHolder row = groups.findViewHolderForAdapterPosition(1);
        // Binding position 0 into this holder must clear the box, and binding position 1 again
        // must restore the tick, so state follows the group rather than the reused views.
        groups.getAdapter().bindViewHolder(row, 0);
        assertFalse(((CheckBox) row.itemView.findViewById(R.id.prayer_group_check)).isChecked());
        groups.getAdapter().bindViewHolder(row, 1);
        assertTrue(((CheckBox) hebron).isChecked());
        // Unticking the only ticked group restores the full list.
        Host.tap(hebron);
        assertEquals(ALL, names());
    }

    /** Touches a letter on the strip and returns the name at the top of the list. */
    private String touchLetter(String letter) {
        FastScrollRecyclerView strip = (FastScrollRecyclerView) members;
        // The letter must be one of the strip's sections; its index picks the cell to touch.
        int j = Arrays.asList(strip.sections).indexOf(letter);
        int[] at = new int[2];
        strip.getLocationInWindow(at);
        // Aims at the strip column's middle and the middle of cell j. Example: with top 100,
        // padding 0, sy 10, cells 20 high and j = 3, y = 100 + 0 + 10 + 3.5 × 20 = 180.
        Host.touch(strip, at[0] + strip.sx + strip.scaledWidth / 2,
                at[1] + strip.getPaddingTop() + strip.sy + (j + 0.5f) * strip.scaledHeight);
        // The strip's section and showLetter show that it registered the touch on that letter.
        assertEquals(letter, strip.section);
        assertTrue(strip.showLetter);
        // The first visible position indexes into names, which follows adapter order, giving the
        // name now at the top.
        int first = ((LinearLayoutManager) strip.getLayoutManager()).findFirstVisibleItemPosition();
        return names().get(first);
    }

    /** A short screen, so that the list can scroll its fourth row to the top. */
    @Test
    @Config(qualifiers = "h320dp")
    public void touchingALetterOnTheStripScrollsToItsFirstNameInTheFullAndTheNarrowedList() throws Exception {
        // The short screen lets the list scroll a later row to the top.
        assertEquals("Jacob Philip", touchLetter("J"));
        // Bethel, then Zion: Abraham Mathew, Jacob Philip, Varghese John, George Kurian, Thomas Chacko.
        RecyclerView groups = directory.findViewById(R.id.rview_group);
        for (int group : new int[] {0, 2}) {
            // performClick ticks two groups directly, and the idle below lets the list narrow
            // before it is counted.
            groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.prayer_group_check).performClick();
        }
        Host.idle();
        assertEquals(5, names().size());
        // In the narrowed list the same name sits at a different position, yet the letter still
        // scrolls to it.
        assertEquals("Jacob Philip", touchLetter("J"));
    }
}
