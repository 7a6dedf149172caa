// Stand-in for the MTX framework's settings manager: values kept in libGDX Preferences.
package com.moribitotech.mtx.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SettingsManager {

    private static Preferences prefs() {
        return Gdx.app.getPreferences("settings");
    }

    public static boolean isFirstLaunchDone() {
        return getBooleanPrefValue("first-launch-done", false);
    }

    public static void setFirstLaunchDone(boolean done) {
        setBooleanPrefValue("first-launch-done", done);
    }

    public static void setMusic(boolean on) {
        setBooleanPrefValue("music", on);
    }

    public static boolean isSoundOn() {
        return getBooleanPrefValue("sound", true);
    }

    public static void setSound(boolean on) {
        setBooleanPrefValue("sound", on);
    }

    public static void setVibration(boolean on) {
        setBooleanPrefValue("vibration", on);
    }

    public static int getIntegerPrefValue(String key, int defValue) {
        return prefs().getInteger(key, defValue);
    }

    public static void setIntegerPrefValue(String key, int value) {
        prefs().putInteger(key, value).flush();
    }

    public static boolean getBooleanPrefValue(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setBooleanPrefValue(String key, boolean value) {
        prefs().putBoolean(key, value).flush();
    }

    public static String getStringPrefValue(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void setStringPrefValue(String key, String value) {
        prefs().putString(key, value).flush();
    }
}
