/*
 * Robolectric tests of the contact screen, reached by tapping its dashboard tile after a full
 * launch and sync, so every field reflects the data the local test server serves. setUp must start
 * the server before opening the tile, because Host.openTile runs the sync against it; tearDown
 * stops it so the next test can bind the same port. Each test reads views through text() or fires
 * buttons through press(), then checks shown text, dialog contents, the intents handed to other
 * apps, image loader shutdown and the history tab.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact us (activities.ContactUs with FragmentContact and FragmentHistory), from its tile. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * The contact screen opened fresh in setUp; the helpers and every test read from it.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        // Must come first: openTile launches the app and runs its sync, which needs the server
        // answering.
        Host.startServer();
        screen = Host.openTile(R.id.contact_us);
    }

    @After
    public void tearDown() {
        // Clears Host.server as well, so the next test's startServer enters its bind-retry loop
        // again instead of skipping it.
        Host.stopServer();
    }

    private String text(int id) {
        // A wrong id, or a view that is not a TextView, fails here with an exception rather than
        // an assertion.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Scrolls the button into sight, taps it and returns the intent it started. */
    private Intent press(int id) {
        View button = screen.findViewById(id);
        // With immediate set to true the scroll happens at once. The idle that follows lets layout
        // settle, so the tap's centre, taken from getLocationInWindow, lands on the button.
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        Host.idle();
        Host.tap(button);
        // Pops the oldest intent not yet read, or null; buttons that only open a dialog leave it
        // null and callers ignore the result.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theContactTabShowsTheParishAndTheVicar() {
        assertEquals("Rev. Fr. John Samuel", text(R.id.achans_name));
        assertEquals("Parish House, 1 Church Road, Bengaluru 560037", text(R.id.achan_address));
        // The vicar's own phones, not the parish's.
        assertEquals("9845012345 9845012346", text(R.id.priest_phone_no));
        assertEquals("9880011001 9880011002", text(R.id.parish_phone_no));
        assertEquals("office@parish.example.org", text(R.id.parish_email));
        assertEquals("vicar@parish.example.org john.samuel@example.org", text(R.id.priest_email));
        assertEquals("080-28471111", text(R.id.priest_landline));
        assertEquals("080-28470001 080-28470002", text(R.id.parish_land_no));
        assertEquals("1 Church Road, Bengaluru 560037", text(R.id.church_address));
    }

    @Test
    public void thePhoneButtonsOfferTheirNumbersAndDial() {
        // buttons[b] pairs with numbers[b], the entries its dialog must list in order.
        int[] buttons = {R.id.parish_phone, R.id.priest_phone, R.id.priest_land_bt, R.id.parish_land_bt};
        String[][] numbers = {{"9880011001", "9880011002"}, {"9845012345", "9845012346"},
                {"080-28471111", "080-28471112"}, {"080-28470001", "080-28470002"}};
        for (int b = 0; b < buttons.length; b++) {
            press(buttons[b]);
            // The dialog opened by this iteration's press; each pass checks its own list.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView items = dialog.getListView();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < items.getAdapter().getCount(); i++) {
                shown.add(String.valueOf(items.getAdapter().getItem(i)));
            }
            assertEquals(Arrays.asList(numbers[b]), shown);
            assertEquals("Select Phone number", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            // Picks position 1, the second number; for parish_phone that traces to tel:9880011002.
            items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
            Host.idle();
            Intent dial = shadowOf(screen).getNextStartedActivity();
            // ACTION_DIAL only fills in the dialer; no call is placed.
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + numbers[b][1], dial.getDataString());
        }
    }

    @Test
    public void theMailWebsiteAndMapButtonsHandOffToOtherApps() {
        int[] buttons = {R.id.parish_email_bt, R.id.priest_email_bt};
        String[] addresses = {"office@parish.example.org", "vicar@parish.example.org,john.samuel@example.org"};
        for (int b = 0; b < buttons.length; b++) {
            Intent chooser = press(buttons[b]);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the real SENDTO intent inside EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, send.getAction());
            assertEquals("mailto", send.getData().getScheme());
            assertEquals(addresses[b], send.getData().getSchemeSpecificPart());
        }

        Intent site = press(R.id.parish_website);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://" + text(R.id.website_parish), site.getDataString());

        Intent map = press(R.id.parish_map);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("https://www.google.co.in/maps/place/Example+Church/@0.0,0.0,17z", map.getDataString());
    }

    @Test
    public void leavingTheScreenShutsDownTheContactTabsImageLoader() throws Exception {
        // Counts live Picasso dispatcher threads; finishing should end exactly one, e.g. 2 before
        // means 1 after, with up to five seconds to wait.
        int open = Host.imageLoaders();
        Host.finish(screen);
        assertEquals(open - 1, Host.imageLoaders(open - 1));
    }

    @Test
    public void theHistoryTabShowsTheHistory() {
        TabLayout tabs = screen.findViewById(R.id.pagetab2);
        // The TabLayout's first child is its tab strip; child 1 of the strip is the second tab,
        // position 1.
        Host.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(screen.findViewById(R.id.history_content).isShown());
        // The text is cut at 24 characters, the length of the expected phrase; a shorter text
        // would throw instead of failing the assertion.
        assertEquals("The parish began in 1978", text(R.id.history_content).substring(0, 24));
    }
}
