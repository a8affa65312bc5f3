/*
 * Shows a weekly timetable as six day tabs, Monday to Saturday, above a frame that holds one
 * TimeTableFragment at a time, each given a lowercase "day" argument. On creation it adds the tabs
 * and registers itself as the tab listener. It then formats today's weekday in US English, selects
 * the matching tab and loads that day's fragment, falling back to Monday when no tab matches.
 * Later tab taps reach onTabSelected, which replaces the frame's content in the same way. A key
 * listener on the root view turns the back key into a move to HomeMainActivity after saving a
 * preference.
 */
package com.calderel.digiboard.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.calderel.digiboard.Activity.HomeMainActivity;
import com.calderel.digiboard.R;
import com.calderel.digiboard.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeTableRoutine extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, TabLayout.OnTabSelectedListener {
    /**
     * Reused for every switch: each use begins a fresh transaction from the activity's fragment
     * manager and commits it, so no transaction is held open between calls.
     */
    FragmentTransaction ft;
    private static final String TAG = "TimeTableRoutine";
    public String[] nameItem = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
    private TabLayout tabLayout;

    private FrameLayout frameLayoutTable;
    /**
     * Holds the most recently created day fragment; it is overwritten on every switch and never
     * reused.
     */
    Fragment currentFragment = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_timetable, container, false);
        frameLayoutTable = view.findViewById(R.id.frame_time_table);
        tabLayout = view.findViewById(R.id.tablayout_timatable);
        // Tabs are added in this order, so positions 0 to 5 mean Monday to Saturday; the weekday
        // branches below and onTabSelected both rely on this mapping, so a change here needs the
        // same change in both places.
        tabLayout.addTab(tabLayout.newTab().setText("Monday"));
        tabLayout.addTab(tabLayout.newTab().setText("Tuesday"));
        tabLayout.addTab(tabLayout.newTab().setText("Wednesday"));
        tabLayout.addTab(tabLayout.newTab().setText("Thursday"));
        tabLayout.addTab(tabLayout.newTab().setText("Friday"));
        tabLayout.addTab(tabLayout.newTab().setText("Saturday"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setOnTabSelectedListener(this);
        Date d = Calendar.getInstance().getTime();
        // Locale.US keeps the day name in English whatever the device language, so the comparisons
        // below can match; for example, a Wednesday formats as "Wednesday", selects tab 2 and
        // loads the fragment with "wednesday".
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.US);
        String day = sdf.format(d);
        Log.d(TAG, "WEEKDAY--->" + day);
        if (day.equalsIgnoreCase("Monday")) {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            tab.select();
            // getActivity() is expected to be non-null here because the fragment is attached while
            // its view is created.
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "monday");
            // The argument is set before commit, so it is already on the fragment when the
            // transaction runs.
            currentFragment.setArguments(args);
            ft.commit();
        } else if (day.equalsIgnoreCase("Tuesday")) {
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            tab.select();
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "tuesday");
            currentFragment.setArguments(args);
            ft.commit();
        } else if (day.equalsIgnoreCase("Wednesday")) {
            TabLayout.Tab tab = tabLayout.getTabAt(2);
            tab.select();
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "wednesday");
            currentFragment.setArguments(args);
            ft.commit();
        } else if (day.equalsIgnoreCase("Thursday")) {
            TabLayout.Tab tab = tabLayout.getTabAt(3);
            tab.select();
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "thursday");
            currentFragment.setArguments(args);
            ft.commit();
        } else if (day.equalsIgnoreCase("Friday")) {
            TabLayout.Tab tab = tabLayout.getTabAt(4);
            tab.select();
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "friday");
            currentFragment.setArguments(args);
            ft.commit();
        } else if (day.equalsIgnoreCase("Saturday")) {
            TabLayout.Tab tab = tabLayout.getTabAt(5);
            tab.select();
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "saturday");
            currentFragment.setArguments(args);
            ft.commit();
        } else {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            tab.select();
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "monday");
            currentFragment.setArguments(args);
            ft.commit();
        }
        // The root view must be focusable and hold focus to receive key events; without this the
        // key listener below would not be called.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP means one press of back starts the activity once rather
                // than once for the press and once for the release.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // The preference is written before the new activity starts, so it is
                        // already stored when HomeMainActivity opens.
                        SplashActivity.savePreferences("student", "home");
                        startActivity(new Intent(getActivity(), HomeMainActivity.class));
                        // Must follow startActivity so the slide-in and slide-out animations apply
                        // to that transition.
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        return true;
                    }
                }
                // The back key's ACTION_DOWN also returns true, so it is consumed and does not
                // trigger default back handling; all other keys return false and pass on.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        return view;
    }

    /**
     * Empty body required by AdapterView.OnItemSelectedListener; this fragment registers itself
     * with no adapter view here.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

    }

    /**
     * Empty body required by the same interface.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Empty body required by View.OnClickListener; the fragment is not set as a click listener
     * here.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Maps the tab position to a lowercase day and swaps in a new TimeTableFragment for it; a
     * position outside 0 to 5 changes nothing. For example, tapping the fourth tab gives position
     * 3 and loads "thursday".
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "monday");
            currentFragment.setArguments(args);
            ft.commit();
        } else if (tab.getPosition() == 1) {
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "tuesday");
            currentFragment.setArguments(args);
            ft.commit();
        } else if (tab.getPosition() == 2) {
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "wednesday");
            currentFragment.setArguments(args);
            ft.commit();
        } else if (tab.getPosition() == 3) {
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "thursday");
            currentFragment.setArguments(args);
            ft.commit();
        } else if (tab.getPosition() == 4) {
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "friday");
            currentFragment.setArguments(args);
            ft.commit();
        } else if (tab.getPosition() == 5) {
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            currentFragment = new TimeTableFragment();
            ft.replace(R.id.frame_time_table, currentFragment);
            Bundle args = new Bundle();
            args.putString("day", "saturday");
            currentFragment.setArguments(args);
            ft.commit();
        }

    }

    /**
     * Nothing happens when a tab loses selection, because the next selected tab's replace swaps
     * out the old fragment.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the tab already shown does nothing, so its current fragment stays and is not
     * rebuilt.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
