/*
 * Checks the members-by-distance list, opened directly after a synced dashboard. rows reads every
 * row by binding each adapter position into a fresh holder, so off-screen rows count too. The test
 * checks the full order nearest first, then types into the search box and checks the narrowed
 * list. Finally it taps the first visible row and reads the family id from the started intent.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.activities.FamilyDetails;
import com.allelia.stmtcmarathahalli.activities.Member_Location;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Members by distance (activities.Member_Location), as Locations' menu item opens it. */
@RunWith(RobolectricTestRunner.class)
public class MemberLocationTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /** Each row's name and distance, bound through the list's adapter (the screen shows only a few). */
    private static List<String> rows(RecyclerView list) {
        // A RecyclerView lays out only visible rows, so each position gets a new holder of its own
        // view type and is bound directly.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Each entry is the name, a space, then the distance text exactly as the row shows it.
            out.add(((TextView) holder.itemView.findViewById(R.id.parish_adapter_txt)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.parish_address_adapter_txt)).getText());
        }
        return out;
    }

    @Test
    public void membersNearestFirstNarrowedByNameAndARowOpensItsFamily() throws Exception {
        Activity dashboard = Host.launchAndSync();
        Activity screen = Host.start(new Intent(dashboard, Member_Location.class));
        RecyclerView list = screen.findViewById(R.id.member_location_list);
        // From the default location; Mathew Joseph has no location.
        assertEquals(Arrays.asList("Abraham Mathew 1.44 KM", "Varghese John 2.62 KM", "Anil Thomas 5.82 KM",
                "George Kurian 16.87 KM", "Jacob Philip 18.49 KM", "Thomas Chacko 141.91 KM"), rows(list));

        ((EditText) screen.findViewById(R.id.member_search)).setText("thomas");
        // Idling lets the filter apply; a lowercase query matches capitalised names, and the
        // narrowed rows keep their distance order.
        Host.idle();
        assertEquals(Arrays.asList("Anil Thomas 5.82 KM", "Thomas Chacko 141.91 KM"), rows(list));

        // The first row of the narrowed list is Anil Thomas's.
        Host.tap(list.getChildAt(0));
        // The tapped row starts the family screen with its head's id.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(FamilyDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals(102, opened.getIntExtra("hof_id", -1));
    }
}
