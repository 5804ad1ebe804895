/*
 * Robolectric tests of the vicar's message screens. Host starts a test server before each test and
 * stops it after. Each test opens the screen from the dashboard's achans_message tile, then opens
 * the detail screen through view_message_bt. The tests check the name, parish and latest message
 * after a sync. They also check that the number of image loaders rises by one while the screen is
 * open and falls back when it finishes. A last test checks that both screens still open with empty
 * text when no sync has run.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.activities.AchenMsgDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Achan's message (AchanMessage, then AchenMsgDetail through its button). */
@RunWith(RobolectricTestRunner.class)
public class AchanMessageTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /**
     * Reads the shown text of the TextView with the given id, which a failing assertEquals then
     * prints in full.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity open(Activity dashboard) throws Exception {
        Host.tap(dashboard.findViewById(R.id.achans_message));
        // Host.next returns the activity that the tap on the tile started.
        return Host.next(dashboard);
    }

    @Test
    public void showsTheVicarAndTheLatestMessage() throws Exception {
        Activity achan = open(Host.launchAndSync());
        assertEquals("Rev. Fr. John Samuel", text(achan, R.id.achans_name));
        assertEquals("1 Church Road, Bengaluru 560037", text(achan, R.id.achans_parish));

        Host.tap(achan.findViewById(R.id.view_message_bt));
        Activity detail = Host.next(achan);
        assertEquals(AchenMsgDetail.class, detail.getClass());
        // The last row (message 2), its stamp as the date, its HTML as plain text.
        assertEquals("On 15-02-2024", text(detail, R.id.achans_message_date));
        assertEquals("The parish day will be celebrated on the second Sunday of January. All prayer"
                + " groups are requested to join the rehearsals.", text(detail, R.id.achans_message_content).trim());
    }

    @Test
    public void leavingTheScreenShutsDownItsImageLoader() throws Exception {
        Activity dashboard = Host.launchAndSync();
        int before = Host.imageLoaders();
        Activity achan = open(dashboard);
        // Opening the screen adds exactly one image loader.
        assertEquals(before + 1, Host.imageLoaders());
        Host.finish(achan);
        // Finishing the screen must bring the count back to its earlier value.
        assertEquals(before, Host.imageLoaders(before));
    }

    @Test
    public void beforeAnySyncBothScreensOpenWithTheirLayoutText() throws Exception {
        // A fresh install whose sync has not run (or could not reach the server).
        Activity achan = open(Host.launch());
        // The name and parish stay empty because there is no synced data to fill them.
        assertEquals("", text(achan, R.id.achans_name));
        assertEquals("", text(achan, R.id.achans_parish));

        Host.tap(achan.findViewById(R.id.view_message_bt));
        Activity detail = Host.next(achan);
        assertEquals("", text(detail, R.id.achans_message_date));
        assertEquals("", text(detail, R.id.achans_message_content));
    }
}
