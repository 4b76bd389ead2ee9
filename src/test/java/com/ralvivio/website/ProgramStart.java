/*
 * Launches the app under Robolectric against a local betting API server, lets the main looper run
 * for about five seconds, then reports what ended up on screen. Before the launch, the server's
 * base URL goes into both the bet.api.url and bet.sites.url system properties. topmost walks the
 * activity's fragment managers to find the screen being shown. draw measures, lays out and paints
 * a window's decor view into a 1080 by 1920 bitmap, and printTexts prints every non-empty text of
 * the visible view tree. The bitmap is saved as a PNG, and the finally block stops the server even
 * when a step throws.
 */
package com.ralvivio.website;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvivio.website.ui.main.WebsiteMainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.betapi.BetApiServer;

/**
 * Starts the program as Android would, with the betting API stand-in running: launcher intent,
 * Application, main activity. Prints the screen shown and its texts and writes a screenshot.
 * Not a test: run it with `mvn -q test -Dtest=ProgramStart` (the normal test run skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        // The port comes from the bet.api.port system property and falls back to 8085 when it is
        // not set.
        BetApiServer server = BetApiServer.start(Integer.getInteger("bet.api.port", 8085));
        // Both properties point at the same server and are set before the launch below.
        System.setProperty("bet.api.url", server.baseUrl());
        System.setProperty("bet.sites.url", server.baseUrl());
        try {
            WebsiteMainActivity activity = AppLaunch.launch().get();
            // Fifty rounds of idling the main looper with a 100 ms pause between them give other
            // threads about five seconds to post work to the main looper, and run what they post.
            for (int i = 0; i < 50; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            // This is looked up only after the wait, so it names the screen the start settled on
            // rather than the first one shown.
            Fragment top = topmost(activity.getSupportFragmentManager());
            System.out.println("Screen: " + (top == null ? "none" : top.getTag() + " (" + top.getClass().getName() + ")"));
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The decor view is measured at exactly 1080 wide and 1920 high and drawn from the
            // canvas origin.
            draw(activity.getWindow().getDecorView(), canvas, 1080, View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            // A dialog has a window of its own: its texts and its picture go on top.
            if (top instanceof DialogFragment && ((DialogFragment) top).getDialog() != null) {
                View dialog = ((DialogFragment) top).getDialog().getWindow().getDecorView();
                // Dims the activity picture with a translucent black before the dialog is drawn
                // over it.
                canvas.drawColor(0x99000000);
                // The shift centres a 900-wide dialog on the 1080-wide bitmap (90 + 900 + 90 =
                // 1080). A dialog of the full 1200 height then spans 360 to 1560 of the 1920 rows.
                canvas.translate(90, 360);
                draw(dialog, canvas, 900, View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
                printTexts(dialog);
            } else {
                printTexts(activity.getWindow().getDecorView());
            }
            // The screenshot system property picks the path, and a relative path resolves against
            // the working directory.
            File png = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        } finally {
            server.stop();
        }
    }

    /** The visible fragment deepest in the hosts, a shown dialog before the screen under it. */
    private static Fragment topmost(FragmentManager manager) {
        Fragment top = null;
        for (Fragment fragment : manager.getFragments()) {
            // Takes the last visible fragment in the manager's list, but once a dialog is taken no
            // later fragment replaces it. With all visible, [screen A, dialog D, screen B] gives
            // D, while [A, B] gives B.
            if (fragment.isVisible() && (top == null || !(top instanceof DialogFragment))) {
                top = fragment;
            }
        }
        // A dialog's own children are not searched. A plain screen's child fragments are searched
        // recursively, and a visible child wins over its host.
        if (top != null && !(top instanceof DialogFragment)) {
            Fragment child = topmost(top.getChildFragmentManager());
            if (child != null) {
                top = child;
            }
        }
        return top;
    }

    /**
     * Measure and layout come first so the view tree has sizes when it is drawn onto the canvas at
     * the origin.
     */
    private static void draw(View root, Canvas canvas, int width, int heightSpec) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        root.draw(canvas);
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Recursion is depth-first in child order, so texts print in view-tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
