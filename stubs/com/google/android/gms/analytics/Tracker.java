package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Analytics stand-in: no analytics service here, so each hit goes to the log with its screen name.
 */
public class Tracker {

    private final String name;
    private String screenName;

    public Tracker(String name) {
        this.name = name;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", name + " " + screenName + " " + hit);
    }
}
