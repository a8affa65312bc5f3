/*
 * Checks the home screen's two paths: a click on the time table button, and a stored "timetable"
 * value that opens the time table at launch. Both tests start the app through the shared launch
 * helper, so the stored value is in place before the home screen reads it.
 */
package com.calderel.digiboard.Activity;

import static com.calderel.digiboard.SplashActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calderel.digiboard.Fragment.TimeTableRoutine;
import com.calderel.digiboard.R;
import com.calderel.digiboard.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMainActivityTest {

    @Test
    public void homeButtonOpensTimeTable() {
        // Any value other than "timetable" leaves the button showing and the container empty.
        HomeMainActivity home = launch("home");
        View button = home.findViewById(R.id.button_time_table);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.home_container));

        button.performClick();
        // The fragment transaction is committed, not run at once, so the main looper is idled
        // before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof TimeTableRoutine);
        assertEquals(View.GONE, button.getVisibility());
        assertEquals("timetable", SplashActivity.getPreferences("student"));
    }

    @Test
    public void storedTimetableOpensOnTimeTable() {
        HomeMainActivity home = launch("timetable");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof TimeTableRoutine);
        assertEquals(View.GONE, home.findViewById(R.id.button_time_table).getVisibility());
    }
}
