package com.dorsario.leaf.wallpaper;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.robolectric.Robolectric;

/** What the tests share: a plain activity with the app's default settings, and what is printed. */
final class TestHost {

    static Activity activityWithSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceManager.setDefaultValues(activity, "therapies", 0, R.xml.therapies, false);
        return activity;
    }

    /** The ad stand-ins print one line for each ad they show. */
    static String printedDuring(Runnable step) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            step.run();
        } finally {
            System.setOut(console);
        }
        console.print(printed);
        return printed.toString();
    }
}
