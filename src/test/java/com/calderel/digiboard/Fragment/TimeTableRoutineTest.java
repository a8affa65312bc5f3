/*
 * Checks the time table screen that opens once "timetable" is stored. It expects six day tabs in
 * order with today's selected, a day list that follows the chosen tab, and a back key that acts
 * only on release. Each list is read from the TimeTableFragment in its frame and compared with
 * that day's string-array.
 */
package com.calderel.digiboard.Fragment;

import static com.calderel.digiboard.SplashActivityTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.widget.ListAdapter;

import com.calderel.digiboard.Activity.HomeMainActivity;
import com.calderel.digiboard.R;
import com.calderel.digiboard.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimeTableRoutineTest {
    private static final String[] TABS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * Same order as TABS, so PERIODS[i] is the expected list for tab i.
     */
    private static final int[] PERIODS = {R.array.monday, R.array.tuesday, R.array.wednesday,
            R.array.thursday, R.array.friday, R.array.saturday};

    /** Today's tab: Monday is 0 and Saturday 5; Sunday falls back to Monday. */
    private static int today() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so Wednesday (4) gives 4 - 2 = 2 and
        // Saturday (7) gives 5.
        return day == Calendar.SUNDAY ? 0 : day - Calendar.MONDAY;
    }

    private static void assertListed(HomeMainActivity home, int tab) {
        // The cast throws if anything other than a TimeTableFragment sits in the frame.
        TimeTableFragment table = (TimeTableFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_time_table);
        ListAdapter adapter = table.getListView().getAdapter();
        String[] listed = new String[adapter.getCount()];
        for (int i = 0; i < listed.length; i++) {
            listed[i] = (String) adapter.getItem(i);
        }
        // Compares item by item with the resource array, so both order and count must match.
        assertArrayEquals(home.getResources().getStringArray(PERIODS[tab]), listed);
    }

    @Test
    public void opensOnTodayWithItsPeriods() {
        HomeMainActivity home = launch("timetable");
        TabLayout tabs = home.findViewById(R.id.tablayout_timatable);
        assertEquals(TABS.length, tabs.getTabCount());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(TABS[i], tabs.getTabAt(i).getText());
        }
        assertEquals(today(), tabs.getSelectedTabPosition());
        assertListed(home, today());
    }

    @Test
    public void selectingTabListsThatDay() {
        HomeMainActivity home = launch("timetable");
        TabLayout tabs = home.findViewById(R.id.tablayout_timatable);
        // Wraps past Saturday: today 5 gives (5 + 1) % 6 = 0, Monday, so the picked tab is never
        // the one already selected.
        int other = (today() + 1) % TABS.length;
        tabs.getTabAt(other).select();
        // Runs the main looper so work posted by the tab change is done before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertListed(home, other);
    }

    @Test
    public void backKeyReturnsHomeOnRelease() {
        HomeMainActivity home = launch("timetable");
        ShadowActivity shadow = shadowOf(home);

        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Nothing is started on key down; the screen acts only on ACTION_UP.
        assertNull(shadow.getNextStartedActivity());

        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
        // Release stores "home", so the relaunched home screen shows its button instead of the
        // time table.
        assertEquals("home", SplashActivity.getPreferences("student"));
        assertEquals(R.anim.push_left_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_left_out, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void otherKeysAreNotConsumed() {
        HomeMainActivity home = launch("timetable");
        TimeTableRoutine routine = (TimeTableRoutine) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // False from dispatchKeyEvent means the view did not consume the key, on press or on
        // release.
        assertFalse(routine.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(routine.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
