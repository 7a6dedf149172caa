/*
 * Sets up the game's shared configuration on top of the AbstractGame base: first-launch default
 * preferences, the asset loader, the first screen, and access to the platform action resolver. Two
 * fixed themes are kept as static instances, and the chosen one is identified by an integer in the
 * "theme" preference, which getTheme maps to a theme object. The play mode is kept in a static
 * field that any code can read or change.
 */
package com.ralranex.game.wordsearchfrench;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ralranex.game.wordsearchfrench.assets.Assets;
import com.ralranex.game.wordsearchfrench.interfaces.ActionResolver;
import com.ralranex.game.wordsearchfrench.screens.LoadingScreen;
import com.moribitotech.mtx.android.IAndroidObject;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.settings.MtxLogger;

public class WordSearchFrench extends AbstractGame implements ApplicationListener {

    public enum GAME_MODE {
        NORMAL, BLITZ, ONLINE, TIME_ATTACK
    };
    /**
     * A plain static field, so it holds NORMAL again whenever the class is loaded anew; nothing
     * here saves it.
     */
    public static GAME_MODE MODE = GAME_MODE.NORMAL;

    /**
     * Theme for id 0; install has an empty body, so the background and colours always come from
     * Assets and the fixed Color constants.
     */
    public static Theme themeLight = new Theme() {

        @Override
        public TextureRegion getBackground() {
            return Assets.img_bg_light;
        }

        @Override
        public Color getLetterColor() {
            return Color.BLACK;
        }

        @Override
        public Color getWordColor() {
            return Color.DARK_GRAY;
        }

        @Override
        public void install(TextureRegion background, Color letterColor, Color wordColor) {
        }
    };

    /**
     * Theme returned for every id other than 0.
     */
    public static Theme themeDark = new Theme() {
        @Override
        public TextureRegion getBackground() {
            return Assets.img_bg_dark;
        }

        @Override
        public Color getLetterColor() {
            return Color.LIGHT_GRAY;
        }

        @Override
        public Color getWordColor() {
            return Color.GRAY;
        }

        @Override
        public void install(TextureRegion background, Color letterColor, Color wordColor) {
        }
    };

    /**
     * Stays null when the one-argument constructor is used, so getActionResolver then returns
     * null.
     */
    ActionResolver actionResolver;

    public WordSearchFrench(IAndroidObject androidObject) {
        setAndroidObject(androidObject);
    }

    public WordSearchFrench(IAndroidObject androidObject, ActionResolver actionResolver) {
        setAndroidObject(androidObject);
        this.actionResolver = actionResolver;
    }

    @Override
    public void create() {
        super.create();
    }

    @Override
    public void setUpAppSettings() {
        AppSettings.setUp(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 480, 800);
        MtxLogger.setLogs(true);

        // Defaults are written only while the first-launch flag is unset; because the flag is
        // written after them, a launch that stops partway writes them all again next time.
        if (!SettingsManager.isFirstLaunchDone()) {
            SettingsManager.setMusic(true);
            SettingsManager.setSound(true);
            SettingsManager.setVibration(true);

            // Theme 0 selects themeLight through getTheme.
            SettingsManager.setIntegerPrefValue("theme", 0);
            SettingsManager.setIntegerPrefValue("category", 0);

            SettingsManager.setBooleanPrefValue("time-attack-tip", true);

            // don't delete/move this one. should be last
            SettingsManager.setFirstLaunchDone(true);
        }

    }

    @Override
    public void setUpAssets() {
        // Loads every asset group, then hands the instance to the base game.
        Assets assets = new Assets();
        assets.loadAll();
        setAssets(assets);
    }

    @Override
    public void setUpLoadingScreen() {
        setScreen(new LoadingScreen(this, "Loading Screen"));
    }

    public ActionResolver getActionResolver() {
        return actionResolver;
    }

    public static void setThemeId(int themeIndex) {
        SettingsManager.setIntegerPrefValue("theme", themeIndex);
    }

    /**
     * Returns 0, the light theme, if no value has been stored yet.
     */
    public static int getThemeId() {
        return SettingsManager.getIntegerPrefValue("theme", 0);
    }

    /**
     * Any id other than 0 falls to the dark theme, so 1 and -1 both give themeDark.
     */
    public static Theme getTheme(int themeId) {
        return themeId == 0 ? themeLight : themeDark;
    }

}
