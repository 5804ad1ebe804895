/*
 * Checks the data sync the dashboard starts, with each test running against a local server that
 * Host starts before it and stops after it. Tests launch through Host.launchAndSync and then read
 * the results back from Database queries, SharedPrefsUtils stamps, Host.server.requested() (the
 * paths asked for, in order) or the screens themselves. requested() keeps entries across launches
 * within a test, so tests take its size before a launch and compare only the entries added after
 * it. Data is changed through Host.editMember, or by rewriting the JSON file at Host.data, before
 * the next launch so that the server serves the changed rows.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.allelia.stmtcmarathahalli.activities.Dashboard;
import com.allelia.stmtcmarathahalli.activities.Member_Location;
import com.allelia.stmtcmarathahalli.activities.ParishDirectory;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.util.SharedPrefsUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sync that Dashboard starts (service.AutoUpdate against the server stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /**
     * Gives each test a fresh server, which tearDown stops again.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /**
     * Reads the row count and closes the cursor, so an assertion can run a query inline.
     */
    private static int count(Cursor cursor) {
        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    /**
     * Expects at least one row: on an empty cursor moveToFirst returns false and getString throws.
     */
    private static String first(Cursor cursor, int column) {
        cursor.moveToFirst();
        String value = cursor.getString(column);
        cursor.close();
        return value;
    }

    @Test
    public void startingTheAppFillsEveryTableTheIndexAndTheStamps() throws Exception {
        Host.launchAndSync();
        Database db = new Database(Host.app()).openToRead();
        // Each expected count is the number of rows of that section in the served data, such as
        // two family rows under 101.
        assertEquals(7, count(db.getallMembers()));
        assertEquals(2, count(db.get_allFamily(101)));
        assertEquals(2, count(db.get_message()));
        // Column 1 of the parish row holds the vicar's name.
        assertEquals("Rev. Fr. John Samuel", first(db.get_Parish(), 1));
        assertEquals(5, count(db.getCommitteeMembers()));
        assertEquals(5, count(db.queue_meeting()));
        assertEquals(3, count(db.get_news()));
        assertEquals(1, count(db.get_history()));
        assertEquals(2, count(db.Get_Lectionary_Month()));
        assertEquals(3, count(db.get_specialoccasions()));
        // The vicar's own phones, not the parish's.
        Cursor phones = db.get_Priest_phone();
        phones.moveToFirst();
        assertEquals("9845012345 9845012346", phones.getString(0) + " " + phones.getString(1));
        phones.close();

        // Heads sorted by name start with A, A, G, J, M, T, V: every letter points at the first
        // name on or after it.
        Map<String, Integer> index = new LinkedHashMap<>();
        // Each row pairs a letter (column 0) with a position in the name-sorted list (column 1),
        // kept in query order.
        Cursor letters = db.get_ParishMapIndex();
        while (letters.moveToNext()) {
            index.put(letters.getString(0), letters.getInt(1));
        }
        letters.close();
        db.close();
        // There are 26 entries. A letter with no name takes the next name's position, so B gets
        // G's 2, and W to Z stay on V's 6 because no name comes after V.
        assertEquals(26, index.size());
        assertEquals(0, (int) index.get("A"));
        assertEquals(2, (int) index.get("B"));
        assertEquals(2, (int) index.get("G"));
        assertEquals(3, (int) index.get("J"));
        assertEquals(6, (int) index.get("V"));
        assertEquals(6, (int) index.get("Z"));

        // One stamp per section, read back from shared preferences after the sync.
        assertEquals("1706000211", SharedPrefsUtils.getModified_date(Host.app()));
        assertEquals("1708000002", SharedPrefsUtils.get_AchansMessage_date(Host.app()));
        assertEquals("1709000305", SharedPrefsUtils.get_Committee_date(Host.app()));
        assertEquals("1710000405", SharedPrefsUtils.get_prayer_meeting_date(Host.app()));
        assertEquals("1711000504", SharedPrefsUtils.get_news_event_date(Host.app()));
        assertEquals("1712000001", SharedPrefsUtils.get_church_history_date(Host.app()));
        assertEquals("1735689600", SharedPrefsUtils.get_lectionary_date(Host.app()));
    }

    @Test
    public void aSecondStartWithTheSameDataFetchesNoSection() throws Exception {
        Host.launchAndSync();
        int before = Host.server.requested().size();
        Host.launchAndSync();
        // Only the two stamp checks are requested, and no section is downloaded when nothing
        // changed.
        assertEquals(Arrays.asList("/LastModified", "/ModifiedDate"),
                Host.server.requested().subList(before, Host.server.requested().size()));
    }

    @Test
    public void aChangedRowAndADeletedRowArriveAndNothingElse() throws Exception {
        Host.launchAndSync();
        // The home moves from 5.82 km away onto the device's default location.
        Host.editMember("102", "member_address", "7 New Street", "member_latitude", "12.9713915",
                "member_longitude", "77.750102", "member_last_modified", "1790000000");
        // Marks family row 209 as deleted, stamped one past the member edit, by rewriting the
        // served JSON in place.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Host.data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement family : data.getAsJsonArray("families")) {
            if (family.getAsJsonObject().get("family_mem_id").getAsString().equals("209")) {
                family.getAsJsonObject().addProperty("del_status", "1");
                family.getAsJsonObject().addProperty("family_last_modified", "1790000001");
            }
        }
        Files.write(Host.data.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        int before = Host.server.requested().size();

        Activity dashboard = Host.launchAndSync();

        // A single /InitLoad fetch brings both changes, and no other section is requested.
        assertEquals(Arrays.asList("/LastModified", "/ModifiedDate", "/InitLoad"),
                Host.server.requested().subList(before, Host.server.requested().size()));
        Database db = new Database(Host.app()).openToRead();
        // Column 5 of the member row is the address.
        assertEquals("7 New Street", first(db.getMember(102), 5));
        // Row 209 is gone from 105's family list, while 101 keeps its two rows and the member
        // count is unchanged.
        assertEquals(1, count(db.get_allFamily(105)));
        assertEquals(2, count(db.get_allFamily(101)));
        assertEquals(7, count(db.getallMembers()));
        db.close();
        // The stored stamp becomes the newer of the two edits, 1790000001, not the member's
        // 1790000000.
        assertEquals("1790000001", SharedPrefsUtils.getModified_date(Host.app()));
        Activity byDistance = Host.start(new android.content.Intent(dashboard, Member_Location.class));
        RecyclerView nearest = byDistance.findViewById(R.id.member_location_list);
        // Because member 102's home now sits on the device's location, it sorts first at 0.00 KM.
        assertEquals(Arrays.asList("Anil Thomas", "0.00 KM"), Host.texts(nearest.getChildAt(0)));
    }

    @Test
    public void withTheServerDownTheAppOpensOnWhatItHolds() throws Exception {
        Host.launchAndSync();
        Host.stopServer();

        // The second launch finds no server, yet the dashboard stays open and the directory lists
        // the seven members stored by the first sync.
        Activity dashboard = Host.launchAndSync();
        assertFalse(dashboard.isFinishing());
        Activity directory = Host.start(new android.content.Intent(dashboard, ParishDirectory.class));
        RecyclerView members = directory.findViewById(R.id.rview_members);
        assertEquals(7, members.getAdapter().getItemCount());
    }

    @Test
    public void aFreshInstallWithNoServerOpensEmpty() throws Exception {
        Host.stopServer();
        // No sync has ever succeeded here, so Dashboard is built directly and runStartedServices
        // runs the services it started with no server to answer.
        Activity dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        Host.runStartedServices();
        Activity directory = Host.start(new android.content.Intent(dashboard, ParishDirectory.class));
        RecyclerView members = directory.findViewById(R.id.rview_members);
        assertEquals(0, members.getAdapter().getItemCount());
        // Its search boxes and buttons work on the empty list.
        ((EditText) directory.findViewById(R.id.search_name)).setText("an");
        ((EditText) directory.findViewById(R.id.search_name)).setText("");
        // Typing and then clearing a name, and searching by vehicle and by name, must all leave
        // the empty list at zero rows without failing.
        Host.tap(directory.findViewById(R.id.search_vehicle_bt));
        ((EditText) directory.findViewById(R.id.search_vehicle)).setText("KA");
        Host.tap(directory.findViewById(R.id.search_name_bt));
        assertEquals(0, members.getAdapter().getItemCount());
    }
}
