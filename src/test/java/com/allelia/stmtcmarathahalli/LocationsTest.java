/*
 * Drives the members' map screen under Robolectric against Host's server. Each test opens the
 * screen from its dashboard tile and checks the markers the map holds, the search box, the
 * distance filter and the info-window buttons. A test may first fake a device fix with
 * deviceLocation; open then launches the screen, lets it settle, and keeps the activity and its
 * GoogleMap in fields. titles, press, pick and tapMarker all read those fields, so open must run
 * before any of them. Marker order is part of every list assertion: the church comes first, then
 * members in the order the screen adds them.
 */
package com.allelia.stmtcmarathahalli;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.activities.FamilyDetails;
import com.allelia.stmtcmarathahalli.activities.Locations;
import com.allelia.stmtcmarathahalli.activities.Member_Location;
import com.allelia.stmtcmarathahalli.util.SharedPrefsUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.rey.material.widget.Slider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The members' map (activities.Locations), from its dashboard tile. */
@RunWith(RobolectricTestRunner.class)
public class LocationsTest {

    /**
     * The church marker's title, expected as the first entry of every list that is not narrowed by
     * a search.
     */
    private static final String CHURCH = "St. Thomas Mar Thoma Church,Marathahalli,Bangalore";
    /**
     * Set by open and read by every helper and test; it is null until open runs.
     */
    private Activity screen;
    /**
     * The map of the open screen; every marker and camera assertion reads it, so open refreshes it
     * for each test.
     */
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        // Every test reads the server's data, so the server starts before each test and stops
        // after it.
        Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /** Gives the device a last known GPS fix a few metres from the default location. */
    private static void deviceLocation() {
        // Both location permissions are granted before the fix is set, so the screen may read the
        // last known location. Without them the saved location becomes the centre, which the
        // second test relies on.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only the GPS provider gets a fix. The first test checks that the screen saves these
        // exact coordinates as its latitude and longitude strings.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97139);
        here.setLongitude(77.7501);
        LocationManager manager = (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private void open() throws Exception {
        // Host.idle runs after opening and again after getting the map, so queued work such as
        // adding markers finishes before assertions read the map.
        screen = Host.openTile(R.id.location);
        Host.idle();
        map = Host.map(screen);
        Host.idle();
    }

    /**
     * Keeps the map's marker order, so list assertions also check the order in which the screen
     * adds markers.
     */
    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            out.add(marker.getTitle());
        }
        return out;
    }

    /** Touches the middle of a button of the shown info window where the map draws it above the marker. */
    private void press(Marker marker, int buttonId) {
        // Maps the button's centre to the point on the map wrapper where it is drawn: first within
        // the window, then offset by the window's place above the marker.
        View window = marker.getInfoWindow();
        View button = window.findViewById(buttonId);
        float x = button.getWidth() / 2f;
        float y = button.getHeight() / 2f;
        // Adds each ancestor's left and top up to the window, giving the button centre in window
        // coordinates. The button must lie inside the window, or the walk never reaches it.
        for (View v = button; v != window; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        // The window is centred on the marker horizontally, and its bottom sits 59 dp above the
        // marker point. Example: a 100 by 40 button at left 20, top 30 gives (70, 50); with a 300
        // by 200 window, the marker at (500, 800) and 59 dp as 59 pixels, the touch lands at (70 +
        // 500 - 150, 50 + 800 - 59 - 200) = (420, 591).
        Point point = map.getProjection().toScreenLocation(marker.getPosition());
        x += point.x - window.getWidth() / 2f;
        y += point.y - Locations.getPixelsFromDp(screen, 59) - window.getHeight();
        ViewGroup wrapper = screen.findViewById(R.id.map_relative_layout);
        long time = SystemClock.uptimeMillis();
        // A down then an up at the same time and place, sent to the map's wrapper, acts as a tap
        // on the drawn window; each event is recycled after dispatch.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            wrapper.dispatchTouchEvent(event);
            event.recycle();
        }
        Host.idle();
    }

    @Test
    public void theChurchAndTheMembersWithinTenKmOfTheDeviceAreShown() throws Exception {
        // The fix is placed before open, so the screen centres its ten-kilometre search on it.
        deviceLocation();
        open();
        assertEquals(Arrays.asList(CHURCH, "Abraham Mathew", "Varghese John", "Anil Thomas"), titles());
        // The church uses its own marker drawable, and members use the plain one.
        assertEquals(R.drawable.marker1, map.getMarkers().get(0).getIcon().getResourceId());
        assertEquals(R.drawable.marker, map.getMarkers().get(1).getIcon().getResourceId());
        assertEquals("12.97139", SharedPrefsUtils.getStringLatitudePreference(Host.app()));
        assertEquals("77.7501", SharedPrefsUtils.getStringLongitudePreference(Host.app()));
    }

    @Test
    public void withoutADeviceLocationTheSavedOneIsTheCentre() throws Exception {
        // No permission is granted here, so the saved coordinates, set before open, decide which
        // members are in range.
        SharedPrefsUtils.set_latitude(Host.app(), "12.3000");
        SharedPrefsUtils.set_longitude(Host.app(), "76.6400");
        open();
        assertEquals(Arrays.asList(CHURCH, "Thomas Chacko"), titles());
    }

    @Test
    public void theFilterSliderWidensTheRadiusOnRelease() throws Exception {
        deviceLocation();
        open();
        // The filter panel's views are found on the window's decor view, not in the activity
        // layout.
        Host.tap(screen.findViewById(R.id.all_filter_ib));
        View decor = screen.getWindow().getDecorView();
        Slider slider = decor.findViewById(R.id.filter_distance);
        assertEquals(10, slider.getValue());
        // setValue only updates the label; the markers change once the release is dispatched
        // below.
        slider.setValue(20, false);
        assertEquals("20 Km", ((TextView) decor.findViewById(R.id.textView14)).getText().toString());
        long time = SystemClock.uptimeMillis();
        // The release is aimed at the slider's centre, in the slider's own coordinates.
        MotionEvent up = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, slider.getWidth() / 2f, slider.getHeight() / 2f, 0);
        slider.dispatchTouchEvent(up);
        up.recycle();
        Host.idle();
        assertEquals(Arrays.asList(CHURCH, "Abraham Mathew", "Varghese John", "Anil Thomas", "George Kurian", "Jacob Philip"),
                titles());
    }

    /**
     * Types into the search box, checks the suggestions, then picks one: the box takes its text,
     * then the app's item click listener runs with the suggestion's row.
     */
    private void pick(String typed, List<String> suggested, int picked) {
        // Idling after typing lets the box's filtering publish its suggestions before the adapter
        // is read.
        AutoCompleteTextView search = screen.findViewById(R.id.search_et);
        search.setText(typed);
        Host.idle();
        ListAdapter names = search.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < names.getCount(); i++) {
            shown.add(String.valueOf(names.getItem(i)));
        }
        assertEquals(suggested, shown);
        // The adapter builds the row because the listener receives it. The box gets the chosen
        // text first, as the widget itself does. The listener gets no AdapterView and the index as
        // both position and id.
        View row = names.getView(picked, null, (ViewGroup) search.getParent());
        search.setText(shown.get(picked));
        search.getOnItemClickListener().onItemClick(null, row, picked, picked);
        Host.idle();
    }

    @Test
    public void pickingANameShowsOnlyThatMemberAndClearingTheBoxRestoresTheRadius() throws Exception {
        deviceLocation();
        open();
        pick("Jac", Arrays.asList("Jacob Philip"), 0);
        assertEquals(Arrays.asList("Jacob Philip"), titles());
        // Picking a name also centres the camera on that member's position.
        assertEquals(new LatLng(13.05, 77.6), map.getCameraPosition().target);

        ((AutoCompleteTextView) screen.findViewById(R.id.search_et)).setText("");
        // After the box is emptied and the queue idles, the radius view returns, church included.
        Host.idle();
        assertEquals(Arrays.asList(CHURCH, "Abraham Mathew", "Varghese John", "Anil Thomas"), titles());
    }

    @Test
    public void pickingANameThatIsPartOfAnEarlierNameShowsThatMember() throws Exception {
        // One head is renamed to a name that another head's name contains, so both are suggested.
        // Picking index 1 checks that the chosen row, not the first match, decides which member is
        // shown.
        Host.editMember("106", "member_name", "Thomas");
        deviceLocation();
        open();
        pick("Thomas", Arrays.asList("Anil Thomas", "Thomas"), 1);
        assertEquals(Arrays.asList("Thomas"), titles());
    }

    /** A finger on the marker's icon, just above its point, as the map draws it. */
    private void tapMarker(Marker marker) {
        // Adding the wrapper's offset in the window turns the marker's map point into a window
        // position. Touching 10 pixels above the point lands on the icon, which stands above its
        // anchor.
        Point point = map.getProjection().toScreenLocation(marker.getPosition());
        int[] at = new int[2];
        View wrapper = screen.findViewById(R.id.map_relative_layout);
        wrapper.getLocationInWindow(at);
        Host.touch(wrapper, at[0] + point.x, at[1] + point.y - 10);
    }

    @Test
    public void tappedMarkersShowTheChurchsAndAMembersWindowWhoseButtonsAct() throws Exception {
        deviceLocation();
        open();
        // Markers are taken by index, relying on the order that titles checks.
        Marker church = map.getMarkers().get(0);
        tapMarker(church);
        View window = church.getInfoWindow();
        assertEquals(Arrays.asList("St. Thomas Mar Thoma Church,", "SGR Dental College Road,Munnekolala", "Marathahalli,Bangalore"),
                Arrays.asList(text(window, R.id.title), text(window, R.id.snippet), text(window, R.id.clergy_name)));

        Marker abraham = map.getMarkers().get(1);
        tapMarker(abraham);
        // Tapping a second marker closes the first marker's window.
        assertFalse(church.isInfoWindowShown());
        window = abraham.getInfoWindow();
        assertEquals(Arrays.asList("Abraham Mathew", "14 Lake View Road, Kundalahalli, Bengaluru 560037", "Bethany House"),
                Arrays.asList(text(window, R.id.title), text(window, R.id.snippet), text(window, R.id.clergy_name)));

        // Each press is checked at once, because getNextStartedActivity returns started intents
        // one at a time.
        press(abraham, R.id.button);
        Intent maps = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertTrue(maps.getDataString(), maps.getDataString().startsWith("geo:12.98,77.76?"));

        // The call button first asks for confirmation; only the dialog's positive button starts
        // the dialer.
        press(abraham, R.id.button4);
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Call 9845000101?", text(call.getWindow().getDecorView(), android.R.id.message));
        call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9845000101", dial.getDataString());

        // The family button passes the head's id as the hof_id extra.
        press(abraham, R.id.button3);
        Intent family = shadowOf(screen).getNextStartedActivity();
        assertEquals(FamilyDetails.class.getName(), family.getComponent().getClassName());
        assertEquals(101, family.getIntExtra("hof_id", -1));
    }

    @Test
    public void theListMenuItemOpensMembersByDistance() throws Exception {
        deviceLocation();
        open();
        shadowOf(screen).clickMenuItem(R.id.location_list);
        assertEquals(Member_Location.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The id must name a TextView under root, or the cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
