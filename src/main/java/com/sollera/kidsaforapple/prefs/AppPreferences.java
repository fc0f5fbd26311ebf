/*
 * Stores a single integer count in a private preferences file, with getValue returning 0 until one
 * is saved. getInstance returns the stored instance when one is set and otherwise creates one from
 * the application context.
 */
package com.sollera.kidsaforapple.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollera.kidsaforapple.MyApplication;

public class AppPreferences {

    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;

    private static AppPreferences instance;

    private final String COUNT = "questionCount";

    public AppPreferences(Context context) {
        this.appSharedPrefs = context.getSharedPreferences("com.sollera.rhymesforkids",
                Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }

    public static AppPreferences getInstance(){

        if (instance != null){

            return instance;
        }

        return new AppPreferences(MyApplication.getInstance());
    }

    public void deletePref(){

        prefsEditor.clear();
        // Removes every key in this preferences file, not just the count, and writes the change
        // synchronously.
        prefsEditor.commit();
    }

    public int getValue(){

        return appSharedPrefs.getInt(COUNT, 0);
    }

    public void setSaveValue(int count){

        prefsEditor.putInt(COUNT, count);
        // commit writes synchronously, so getValue sees the new count right away.
        prefsEditor.commit();
    }
}
