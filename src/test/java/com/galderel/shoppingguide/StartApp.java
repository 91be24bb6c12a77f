/*
 * Reads the activity class, comma-separated view id names and data file from system properties,
 * launches the activity through Screen, and after the launch and after each tap writes a header
 * line and the shown texts to the output file.
 */
package com.galderel.shoppingguide;

import android.app.Activity;
import android.content.Intent;

import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (./start): launches an activity against the API stand-in, taps the given views and
 * writes what the screen shows to target/start-output.txt. Not a test; surefire runs it only when
 * named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // There is no default, so a missing class name makes Class.forName fail before anything is
        // shown.
        String activity = System.getProperty("start.activity");
        String clicks = System.getProperty("start.clicks", "");
        Screen screen = new Screen(System.getProperty("start.data"));
        try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(Paths.get("target/start-output.txt"),
                StandardCharsets.UTF_8))) {
            Class<? extends Activity> cls = Class.forName(activity).asSubclass(Activity.class);
            screen.launch(cls, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
            print(out, screen, "start");
            // An empty clicks property splits into one empty string, which is skipped, so only the
            // start state is written.
            for (String click : clicks.split(",")) {
                if (!click.isEmpty()) {
                    screen.click(click);
                    print(out, screen, "click " + click);
                }
            }
        } finally {
            // Runs even when a step fails, so the API server stops and the base url property is
            // cleared.
            screen.close();
        }
    }

    private static void print(PrintWriter out, Screen screen, String step) {
        out.println("== " + step + ": " + screen.top().getClass().getSimpleName());
        for (String line : screen.texts()) {
            out.println(line);
        }
    }
}
