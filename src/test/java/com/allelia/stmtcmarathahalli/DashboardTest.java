/*
 * Robolectric tests of the entry point: the launcher intent must resolve to Dashboard, which asks
 * for the AutoUpdate service, and each dashboard tile must start exactly one screen. No server is
 * started here, because Host.launch only records started services and never runs them. The tile
 * test walks two parallel arrays, so a tile and the screen it must open share an index.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.content.Intent;

import com.allelia.stmtcmarathahalli.activities.AchanMessage;
import com.allelia.stmtcmarathahalli.activities.BirthdayAnniversary;
import com.allelia.stmtcmarathahalli.activities.CommitteeMembers;
import com.allelia.stmtcmarathahalli.activities.ContactUs;
import com.allelia.stmtcmarathahalli.activities.Dashboard;
import com.allelia.stmtcmarathahalli.activities.Lectionary;
import com.allelia.stmtcmarathahalli.activities.Locations;
import com.allelia.stmtcmarathahalli.activities.NewsEvents;
import com.allelia.stmtcmarathahalli.activities.ParishDirectory;
import com.allelia.stmtcmarathahalli.activities.PrayerMeeting;
import com.allelia.stmtcmarathahalli.service.AutoUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The launcher opens Dashboard, which starts the sync; each tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void theLauncherStartsDashboardAndTheSync() throws Exception {
        Activity dashboard = Host.launch();
        assertEquals(Dashboard.class, dashboard.getClass());
        // Only the recorded intent is read; the service is not created, so no network is touched.
        Intent service = shadowOf(Host.app()).getNextStartedService();
        assertEquals(AutoUpdate.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void eachTileOpensItsScreenOnRelease() throws Exception {
        Activity dashboard = Host.launch();
        // tiles[i] must open screens[i]; the arrays must stay the same length and order.
        int[] tiles = {R.id.achans_message, R.id.parish_directory, R.id.prayer_meeting,
                R.id.birthday_anniversary, R.id.committee_members, R.id.news_events,
                R.id.lectionary, R.id.location, R.id.contact_us};
        Class<?>[] screens = {AchanMessage.class, ParishDirectory.class, PrayerMeeting.class,
                BirthdayAnniversary.class, CommitteeMembers.class, NewsEvents.class,
                Lectionary.class, Locations.class, ContactUs.class};
        for (int i = 0; i < tiles.length; i++) {
            // Host.tap sends a down then an up, so a tile that reacts on release is exercised.
            Host.tap(dashboard.findViewById(tiles[i]));
            Intent opened = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // One tap must start one screen; an empty queue also keeps the next pass from reading
            // a stale intent.
            assertNull(shadowOf(dashboard).getNextStartedActivity());
        }
    }
}
