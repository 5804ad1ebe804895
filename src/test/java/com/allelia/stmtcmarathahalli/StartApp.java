package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.allelia.stmtcmarathahalli.custom.SquareLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the server stand-in, launches the launcher activity,
 * lets the sync it starts finish, then taps each dashboard tile and prints what each screen shows,
 * saving a picture of it under target/screens. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.startServer();
        try {
            Activity dashboard = Host.launchAndSync();
            show(dashboard);
            List<SquareLayout> tiles = new ArrayList<>();
            findTiles(dashboard.getWindow().getDecorView(), tiles);
            for (SquareLayout tile : tiles) {
                Host.tap(tile);
                show(Host.next(dashboard));
            }
        } finally {
            Host.stopServer();
        }
    }

    private static void findTiles(View view, List<SquareLayout> tiles) {
        if (view instanceof SquareLayout) {
            tiles.add((SquareLayout) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findTiles(((ViewGroup) view).getChildAt(i), tiles);
            }
        }
    }

    private static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Frames every 100 ms for two seconds, so the screen's animations run as on a device and
        // posted work finishes.
        for (int frame = 0; frame < 20; frame++) {
            // The frame time a device's view root sets before each draw; animations read it.
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(picture));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name + " (" + screen.getTitle() + ")");
        for (String text : Host.texts(root)) {
            System.out.println("   " + text.replace("\n", "\n   "));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        picture.eraseColor(0);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
