// Stand-in for the Google Analytics EasyTracker: one shared tracker counting started activities and keeping sent hits.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EasyTracker {
    private static final EasyTracker INSTANCE = new EasyTracker();

    public int started;
    public final List<Map<String, String>> sent = new ArrayList<>();

    public static EasyTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void activityStart(Activity activity) {
        started++;
    }

    public void activityStop(Activity activity) {
        started--;
    }

    public void send(Map<String, String> hit) {
        sent.add(hit);
    }
}
