/*
 * Robolectric tests of the family details screen, reached through the directory or started
 * directly with a hof_id extra. setUp closes screens left by earlier tests so they stop receiving
 * EventBus events, then starts the local server and launches with a full sync, so the families
 * used here (101 and 102) are present. Helpers read text, tap views, drive the phone sheets
 * through dials() and run toolbar menu items through menu(). Tests cover the shown details, the
 * toggled birthday, anniversary and blood lists, dialing after a pause and resume, the empty case
 * without a family, adding to contacts and sharing.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.activities.FamilyDetails;
import com.allelia.stmtcmarathahalli.activities.MeetingLocation;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A family's details (FamilyDetails with its list adapters, PhoneAdapter and menu). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // tall enough for the buttons below the family photo to be on screen
public class FamilyDetailsTest {

    /**
     * The synced dashboard; serves as the context for intents that start the screen directly.
     */
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        // Must precede the new launch, or older screens would still react to events from this
        // test's sync.
        Host.closeAll();
        Host.startServer();
        dashboard = Host.launchAndSync();
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /** FamilyDetails as the app opens it for a family. */
    private Activity family(int hofId) throws Exception {
        // Same extra the app passes; the map check shows the first directory row carries 101.
        return Host.start(new Intent(dashboard, FamilyDetails.class).putExtra("hof_id", hofId));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        Host.tap(activity.findViewById(id));
    }

    @Test
    public void aDirectoryRowShowsTheHeadTheMembersAndTheMap() throws Exception {
        Host.tap(dashboard.findViewById(R.id.parish_directory));
        // Starts whatever the dashboard asked for last: the directory screen.
        Activity directory = Host.next(dashboard);
        RecyclerView heads = directory.findViewById(R.id.rview_members);
        // Row 0 must already be laid out, or findViewHolderForAdapterPosition returns null and the
        // tap throws.
        Host.tap(heads.findViewHolderForAdapterPosition(0).itemView);
        Activity family = Host.next(directory);

        assertEquals("Abraham Mathew", text(family, R.id.head_name));
        assertEquals("Bethany House", text(family, R.id.house_name));
        assertEquals("14 Lake View Road, Kundalahalli, Bengaluru 560037", text(family, R.id.address1));
        assertEquals("9845000101 9845000111", text(family, R.id.family_phone));
        // The landline text carries surrounding whitespace, so it is trimmed before comparing.
        assertEquals("080-28470101", text(family, R.id.family_landline).trim());
        // Host.texts collects the shown, non-empty TextViews in layout order, so relation and name
        // alternate row by row.
        assertEquals(Arrays.asList("Wife", "Susan Abraham", "Son", "Roshan Abraham"),
                Host.texts(family.findViewById(R.id.recycler_family)));

        tap(family, R.id.mem_map);
        Intent map = shadowOf(family).getNextStartedActivity();
        assertEquals(MeetingLocation.class.getName(), map.getComponent().getClassName());
        // The map screen gets the same family id the details screen was opened with.
        assertEquals(101, map.getIntExtra("hof_id", 0));
    }

    @Test
    public void theBirthdayAnniversaryAndBloodButtonsShowTheirLists() throws Exception {
        Activity family = family(102);
        View list = family.findViewById(R.id.rview_family);
        // The shared list stays hidden until one of the three buttons is tapped.
        assertFalse(list.isShown());

        tap(family, R.id.family_birthday);
        assertEquals(Arrays.asList("Anil Thomas", "02nd July", "Mini Anil", "10th February", "Nikhil Anil", "03rd May"),
                Host.texts(list));
        // A second tap on the same button hides the list again.
        tap(family, R.id.family_birthday);
        assertFalse(list.isShown());

        // Only those with a wedding date.
        tap(family, R.id.family_anniversary);
        assertEquals(Arrays.asList("Anil Thomas", "08th November", "Nikhil Anil", "08th November"), Host.texts(list));
        // Tapping another button while the list is shown swaps its contents rather than hiding it.
        tap(family, R.id.family_blood);
        assertEquals(Arrays.asList("Anil Thomas", "B+", "Mini Anil", "A+", "Nikhil Anil", "B+"), Host.texts(list));
    }

    /** Opens the sheet with the button, checks its numbers, taps the last and expects the dialer. */
    private static void dials(Activity family, View button, String... numbers) {
        Host.tap(button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.recycler_phone);
        assertEquals(Arrays.asList(numbers), Host.texts(rows));
        // Assumes every row is a laid-out child; taps the last, e.g. 9845000111 of two numbers.
        Host.tap(rows.getChildAt(numbers.length - 1));
        Intent dial = shadowOf(family).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + numbers[numbers.length - 1], dial.getDataString());
        // Picking a number must also dismiss the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void afterAPauseAndResumeThePhoneLandlineAndMemberSheetsDialTheNumberPicked() throws Exception {
        Activity family = family(101);
        // A translucent screen (the share chooser) pauses the screen and resumes it on return.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(family);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(family);
        // Both sheets must still work after the pause and resume above.
        dials(family, family.findViewById(R.id.phone_button), "9845000101", "9845000111");
        dials(family, family.findViewById(R.id.phone_button1), "080-28470101");
        RecyclerView members = family.findViewById(R.id.recycler_family);
        // The first member row opens a sheet with that member's own number.
        dials(family, members.getChildAt(0), "9845000201");
    }

    @Test
    public void withoutAFamilyThePhoneButtonOpensNoSheetAndAddToContactsSaysThereIsNoNumber() throws Exception {
        // No hof_id extra, so no family is loaded.
        Activity family = Host.start(new Intent(dashboard, FamilyDetails.class));
        tap(family, R.id.phone_button);
        tap(family, R.id.phone_button1);
        // Neither button opened any dialog.
        assertNull(ShadowDialog.getLatestDialog());
        menu(family, R.id.action_settings);
        assertEquals("No phone number", ShadowToast.getTextOfLatestToast());
        // The toast replaces the contacts insert; nothing was started.
        assertNull(shadowOf(family).getNextStartedActivity());
    }

    private static void menu(Activity family, int item) {
        Toolbar toolbar = family.findViewById(R.id.toolbar2);
        // Runs the item as if chosen without opening the overflow; the idle runs any work it
        // posted.
        toolbar.getMenu().performIdentifierAction(item, 0);
        Host.idle();
    }

    @Test
    public void addToContactsFillsInTheHeadsNameNumbersAndEmails() throws Exception {
        Activity family = family(102);
        menu(family, R.id.action_settings);
        Intent insert = shadowOf(family).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // With this MIME type, the insert opens the contacts app's new-contact form.
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, insert.getType());
        assertEquals("Anil Thomas", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("9845000102", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        // No second mobile and no landline: those extras are left out.
        assertFalse(insert.hasExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE));
        assertFalse(insert.hasExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE));
        assertEquals("anil.thomas@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals("anil.t@example.org", insert.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL));
    }

    @Test
    public void shareOffersOnlyTheKnownMessagingApps() throws Exception {
        Activity family = family(101);
        menu(family, R.id.action_share);
        // With no app yet handling text/plain SEND, sharing starts nothing.
        assertNull(shadowOf(family).getNextStartedActivity());

        // Registers two activities that accept a plain-text SEND, only one of them from a package
        // the screen targets.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        for (ComponentName app : new ComponentName[]{new ComponentName("com.example.mail", "com.example.mail.Compose"),
                new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker")}) {
            shadowOf(family.getPackageManager()).addActivityIfNotPresent(app);
            shadowOf(family.getPackageManager()).addIntentFilterForActivity(app, send);
        }
        menu(family, R.id.action_share);
        Intent chooser = shadowOf(family).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the known messaging package is targeted; the other handler is dropped.
        assertEquals("com.whatsapp", target.getComponent().getPackageName());
        // The text carries only the first mobile number, one field per line.
        assertEquals("Name:Abraham Mathew\nMobile:9845000101\nLandline:080-28470101",
                target.getStringExtra(Intent.EXTRA_TEXT));
        // No extra choices are added beyond the single target.
        assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
    }
}
