/*
 * Tracks launches in the "apprater" preferences and, once both the launch count and the time since
 * the first launch reach their limits, shows the rate dialog on every later launch. app_launched
 * must run once per launch: it raises the count, records the first-launch time, commits both and
 * then checks the limits. showRateDialog writes to the same preferences through the editor it is
 * given, so once RATE or NO THANKS sets "dontshowagain", app_launched returns at its first check.
 */
package com.ralranex.game.wordsearchfrench;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and the days since the first one; past both limits it asks the player to rate
 * the app until RATE or NO THANKS is chosen.
 */
public class AppRater {

    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 7;

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first launch was recorded yet, so this launch's time starts the
        // waiting period.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch).commit();

        // Both limits must hold, so the 7th launch two days after the first still shows nothing.
        // The day limit is 3 × 86,400,000 = 259,200,000 ms, and 24L keeps the product in long
        // arithmetic.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(mContext, prefs.edit());
        }
    }

    private static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        new AlertDialog.Builder(mContext).setTitle("Rate this app")
                .setMessage("If you enjoy playing, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("RATE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + mContext.getPackageName())));
                        // The flag is written after the store intent is started. LATER has no
                        // listener and writes nothing, so the dialog comes back on the next
                        // launch.
                        editor.putBoolean("dontshowagain", true).commit();
                    }
                })
                .setNeutralButton("LATER", null)
                .setNegativeButton("NO THANKS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean("dontshowagain", true).commit();
                    }
                }).show();
    }
}
