/*
 * Drives a whole app launch in one JVM for manual inspection. Each activity is built with an
 * ActivityController, and the main looper advances in 100 ms steps. The run switches to whatever
 * activity the current one starts, then prints the visible texts depth-first and renders the decor
 * view to a file. Native graphics mode is what makes draw produce real pixels.
 */
package org.renrorio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;
import stubs.ContentServer;

/**
 * The host's part of a start (README): starts the stand-in content server, builds the launcher activity named by -Dlauncher under
 * Robolectric, follows each activity that the app starts, idles the main looper while background
 * work finishes (-Dseconds, 6 by default), then prints the texts on the screen it reached and saves
 * a PNG of it under target/. Not part of the test run: it runs only as -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("content server " + ContentServer.start());
        // view animations run as on a device (by drawing), not stepped one frame at a time
        ShadowView.setUseRealViewAnimations(true);
        // With -Dlauncher unset or naming no class, this line throws, so the run stops before
        // anything is built.
        Class<?> launcher = Class.forName(System.getProperty("launcher"));
        // Six seconds by default, which at 100 ms a step is 60 rounds.
        long seconds = Long.parseLong(System.getProperty("seconds", "6"));
        ActivityController<? extends Activity> controller = build(launcher, new Intent());
        // Each round advances the looper clock 100 ms and also sleeps 100 ms of real time, so
        // background threads get time to post their results.
        for (long waited = 0; waited < seconds * 1000; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            // Only the current activity's started intents are checked. Each hop replaces the
            // controller, so the loop follows a chain such as the splash screen into onboarding.
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("started " + next.getComponent().getClassName());
                // The wait keeps counting from where it was, so a hop does not restart it.
                controller = build(Class.forName(next.getComponent().getClassName()), next);
            }
        }
        // A final idle runs anything still posted before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getName() + ":");
        printTexts(screen);
        // After setup the decor view has its laid-out size, so the bitmap matches the screen. A
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The name comes from the launcher, not the screen reached, so each run of the same
        // launcher overwrites the file. FileOutputStream does not create the target folder, so it
        // must exist.
        File png = new File("target", "start-" + launcher.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getPath());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> build(Class<?> activity, Intent intent) {
        // Every intent, including the first empty one, is aimed at the activity's class in the app
        // package, so the built activity receives an intent addressed to itself.
        intent.setClassName("org.renrorio.microbeads", activity.getName());
        return Robolectric.buildActivity((Class<? extends Activity>) activity, intent).setup();
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree, so only what is on screen is
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
