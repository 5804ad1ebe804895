/*
 * Checks the single-family map screen, reached in two ways. The first test follows the user's path
 * from the dashboard into a family's details and taps its map button. The second starts the screen
 * directly with a hof_id for a family without a location and for no family at all. Host's server
 * is started before each test and stopped after it, so the synced data is present.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.allelia.stmtcmarathahalli.activities.FamilyDetails;
import com.allelia.stmtcmarathahalli.activities.MeetingLocation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A family's home on the map (activities.MeetingLocation). */
@RunWith(RobolectricTestRunner.class)
public class MeetingLocationTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    @Test
    public void theFamilysMapButtonShowsItsHome() throws Exception {
        // The synced dashboard serves as the context for the explicit intent to the family screen.
        Activity dashboard = Host.launchAndSync();
        Activity family = Host.start(new Intent(dashboard, FamilyDetails.class).putExtra("hof_id", 101));
        View button = family.findViewById(R.id.mem_map);
        // The button sits below the fold: the user scrolls to it first.
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        // The scroll settles before the tap, so the tap lands where the button now is.
        Host.idle();
        Host.tap(button);
        Activity meeting = Host.next(family);
        assertTrue(meeting instanceof MeetingLocation);

        GoogleMap map = Host.map(meeting);
        List<Marker> markers = map.getMarkers();
        // Exactly one marker, at the home's position and titled with the head's name; the camera
        // is centred there at zoom 15.
        assertEquals(1, markers.size());
        LatLng home = new LatLng(12.98, 77.76);
        assertEquals(home, markers.get(0).getPosition());
        assertEquals("Abraham Mathew", markers.get(0).getTitle());
        assertEquals(home, map.getCameraPosition().target);
        assertEquals(15f, map.getCameraPosition().zoom, 0.01f);
    }

    @Test
    public void aFamilyWithoutALocationOrNoFamilyShowsNoMarker() throws Exception {
        Activity dashboard = Host.launchAndSync();
        // The toast is reset on each pass, so each check reads only its own pass's toast; both ids
        // give an empty map and the same message.
        for (int hofId : new int[] {105, -1}) {
            ShadowToast.reset();
            Activity meeting = Host.start(new Intent(dashboard, MeetingLocation.class).putExtra("hof_id", hofId));
            assertEquals(0, Host.map(meeting).getMarkers().size());
            assertEquals("Location not available", ShadowToast.getTextOfLatestToast());
        }
    }
}
