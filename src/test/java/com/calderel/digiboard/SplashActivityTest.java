/*
 * Checks that the launcher finishes and hands on to the home screen. It also provides launch,
 * which the other tests use to start the app with a chosen stored value.
 */
package com.calderel.digiboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calderel.digiboard.Activity.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchOpensHomeScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records started intents, so the home screen is built here from that
        // intent.
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.button_time_table).getVisibility());
    }

    /** Starts the app as it starts, with the given value already stored under "student". */
    public static HomeMainActivity launch(String student) {
        // The splash must be created first: it opens the preferences that savePreferences writes
        // to.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stored before the home screen is built, so its onCreate reads this value.
        SplashActivity.savePreferences("student", student);
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, next).setup().get();
        // Lets any fragment commit made in onCreate run before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }
}
