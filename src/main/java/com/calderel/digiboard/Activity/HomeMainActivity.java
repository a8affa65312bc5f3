package com.calderel.digiboard.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.calderel.digiboard.Fragment.TimeTableRoutine;
import com.calderel.digiboard.R;
import com.calderel.digiboard.SplashActivity;

/**
 * The home screen. The value stored under "student" chooses what it shows: "timetable" opens the
 * time table at once, anything else shows the button that opens it.
 */
public class HomeMainActivity extends AppCompatActivity {
    private Button buttonTimeTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main);
        buttonTimeTable = findViewById(R.id.button_time_table);
        buttonTimeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before showing, so the next start opens straight on the time table
                // instead of the button.
                SplashActivity.savePreferences("student", "timetable");
                showTimeTable();
            }
        });
        // equals is called on the literal because nothing stored yet reads as null. This runs
        // after buttonTimeTable is set, which showTimeTable needs.
        if ("timetable".equals(SplashActivity.getPreferences("student"))) {
            showTimeTable();
        }
    }

    private void showTimeTable() {
        buttonTimeTable.setVisibility(View.GONE);
        // replace swaps out whatever is in home_container, so recreating the activity doesn't
        // stack a second time table. The commit runs later on the main thread.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_container, new TimeTableRoutine())
                .commit();
    }
}
