package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.allelia.stmtcmarathahalli.calendar.CompactCalendarView;

import stubserver.ParishServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part around the app under Robolectric: runs the server stand-in, launches the
 * launcher activity, runs the services and activities the app starts, and taps views.
 */
public final class Host {

    public static ParishServer server;
    /** The activities start() has run and closeAll() has not yet stopped. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** The stand-in's data: a copy of stubs/server/parish.json that a test may edit. */
    public static File data;

    private Host() {
    }

    /** Starts the stand-in on the port that the app's base_url names, on a fresh copy of the data. */
    public static void startServer() throws IOException, InterruptedException {
        File dir = new File("target/tmp");
        dir.mkdirs();
        data = File.createTempFile("parish", ".json", dir);
        Files.copy(new File("stubs/server/parish.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        int port = URI.create(app().getString(R.string.base_url)).getPort();
        // Another build on this machine may hold the port for a while: wait for it.
        for (int tries = 0; server == null; tries++) {
            try {
                server = ParishServer.start(port, data);
            } catch (BindException e) {
                if (tries > 600) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /** Sets fields of the head of family hof_id in the stand-in's data: name, value, name, value... */
    public static void editMember(String hofId, String... fieldsAndValues) throws IOException {
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement member : all.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("hof_id").getAsString().equals(hofId)) {
                for (int i = 0; i < fieldsAndValues.length; i += 2) {
                    member.getAsJsonObject().addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
                }
            }
        }
        Files.write(data.toPath(), all.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app as the launcher does: the MAIN/LAUNCHER activity of the manifest. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(main);
    }

    /** Launches the app and runs the sync it starts, until the server has been quiet for a while. */
    public static Activity launchAndSync() throws Exception {
        Activity dashboard = launch();
        runStartedServices();
        return dashboard;
    }

    /** Launches and syncs the app, then taps a dashboard tile and returns the screen it opens. */
    public static Activity openTile(int tileId) throws Exception {
        Activity dashboard = launchAndSync();
        tap(dashboard.findViewById(tileId));
        return next(dashboard);
    }

    /** The stand-in map of a screen's map fragment (R.id.map), as the fragment hands it over. */
    public static GoogleMap map(Activity screen) {
        final GoogleMap[] map = new GoogleMap[1];
        SupportMapFragment fragment = (SupportMapFragment) ((FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        idle();
        return map[0];
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Pauses and stops every activity start() has run, newest first, as leaving the app does, so
     * that screens of earlier tests no longer receive EventBus events.
     */
    public static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop();
        }
        started.clear();
    }

    /** Leaves a screen start() ran, as the back key does: pause, stop and destroy. */
    public static void finish(Activity activity) {
        for (int i = 0; i < started.size(); i++) {
            if (started.get(i).get() == activity) {
                started.remove(i).pause().stop().destroy();
                idle();
                return;
            }
        }
    }

    /** How many Picasso image loaders are running: each has one dispatcher thread until it is shut down. */
    public static int imageLoaders() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("Picasso-Dispatcher") && thread.isAlive()) {
                count++;
            }
        }
        return count;
    }

    /** Waits up to five seconds for the number of running image loaders to become n, and returns it. */
    public static int imageLoaders(int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (imageLoaders() != n && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return imageLoaders();
    }

    /** Starts the activity that `from` asked for last, or returns null when it asked for none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Runs each service the app started, then waits for the network work it began. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
        waitQuiet();
    }

    /**
     * Idles the main looper until, for half a second, no request has reached the server and no
     * HTTP call or background task of the app is running.
     */
    public static void waitQuiet() throws InterruptedException {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            int now = server == null ? 0 : server.requested().size();
            if (now != seen || working()) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 500) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** OkHttp names a thread after the call it runs; idle pool threads wait. */
    private static boolean working() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("OkHttp http") || name.startsWith("AsyncTask")) && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down then up at the middle of the view. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A finger down then up at a point given in the root view's coordinates. */
    public static void touch(View view, float x, float y) {
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps day d of the month a calendar.CompactCalendarView shows (Sunday-first grid of 7 x 7 cells). */
    public static void tapDay(CompactCalendarView calendar, int day) {
        Calendar month = Calendar.getInstance();
        month.setTime(calendar.getFirstDayOfCurrentMonth());
        int cell = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        int[] at = new int[2];
        calendar.getLocationInWindow(at);
        touch(calendar, at[0] + (cell % 7 + 0.5f) * calendar.getWidth() / 7f,
                at[1] + (cell / 7 + 1.5f) * calendar.getHeight() / 7f);
    }

    /** The days that a calendar.CompactCalendarView draws with a mark (a circle before the day number). */
    public static List<Integer> markedDays(CompactCalendarView calendar) {
        final List<Integer> days = new ArrayList<>();
        calendar.draw(new Canvas() {
            boolean mark;

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                mark = true;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (mark) {
                    days.add(Integer.valueOf(text));
                }
                mark = false;
            }
        });
        return days;
    }
}
