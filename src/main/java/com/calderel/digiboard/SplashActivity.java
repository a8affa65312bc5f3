package com.calderel.digiboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calderel.digiboard.Activity.HomeMainActivity;

/**
 * The launcher. Opens the app's preferences, which the other screens read and write through the
 * static methods below, then hands on to HomeMainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Set only in onCreate, so SplashActivity must be created in this process before either static
     * method is called.
     */
    private static SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        startActivity(new Intent(this, HomeMainActivity.class));
        finish();
    }

    public static void savePreferences(String key, String value) {
        // apply writes to disk in the background, but getPreferences sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public static String getPreferences(String key) {
        // Null when nothing has been stored under key.
        return preferences.getString(key, null);
    }
}
