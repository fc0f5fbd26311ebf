/*
 * onCreate saves the running Application in a static field, so code without a context can reach
 * one through getInstance. Before onCreate runs, getInstance returns null.
 */
package com.sollera.kidsaforapple;

import android.app.Application;

/**
 * The app's Application, kept when created so that AppPreferences can reach a context.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance(){

        return instance;
    }
}
