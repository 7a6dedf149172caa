/*
 * Robolectric tests of the main menu on a simulated Device, covering category and theme picks, the
 * sound toggle, the statistics box, the play button and the back key. A theme change rebuilds the
 * menu, so several tests wait with runUntil for a new screen or widget before asserting. Saved
 * values are written through SettingsManager before the action under test. The statistics strings
 * are stored Base64-encoded and must show decoded.
 */
package com.ralranex.game.wordsearchfrench;

import static com.ralranex.game.wordsearchfrench.Play.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Base64Coder;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.scene2d.ui.ButtonToggle;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.ralranex.game.wordsearchfrench.WordSearchFrench.GAME_MODE;
import com.ralranex.game.wordsearchfrench.assets.Assets;
import com.ralranex.game.wordsearchfrench.models.SelectBoxScrollable;
import com.ralranex.game.wordsearchfrench.models.StatisticsListBox;
import com.ralranex.game.wordsearchfrench.screens.GameScreen;
import com.ralranex.game.wordsearchfrench.screens.MainMenuScreen;
import device.Device;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Returns the first box whose class is exactly SelectBox, which skips the SelectBoxScrollable
     * and StatisticsListBox subclasses. If there is none, the test fails.
     */
    private static SelectBox<?> themeBox(Device d) {
        for (SelectBox<?> box : d.find(SelectBox.class)) {
            if (box.getClass() == SelectBox.class) return box;
        }
        throw new AssertionError();
    }

    @Test
    public void aPickedCategoryIsSavedSetsTheModeAndShowsInARebuiltMenu() {
        Device d = new Device();
        SelectBoxScrollable categories = d.find(SelectBoxScrollable.class).get(0);
        // The list's scroll pane has no stage while the box is closed.
        assertNull(categories.getScrollPane().getStage());
        pick(d, categories, 3);
        assertEquals(3, SettingsManager.getIntegerPrefValue("category", -1));
        // In these picks index 3 gives NORMAL, 1 gives BLITZ and 0 gives TIME_ATTACK.
        assertEquals(GAME_MODE.NORMAL, WordSearchFrench.MODE);
        pick(d, categories, 1);
        assertEquals(GAME_MODE.BLITZ, WordSearchFrench.MODE);
        pick(d, categories, 0);
        assertEquals(GAME_MODE.TIME_ATTACK, WordSearchFrench.MODE);
        pick(d, categories, 4);
        pick(d, themeBox(d), 1);
        // Switching the theme rebuilds the menu, so the wait is for a different category box,
        // which must still show the saved index 4.
        d.runUntil(() -> d.find(SelectBoxScrollable.class).get(0) != categories, 3);
        assertEquals("BATHROOM", d.find(SelectBoxScrollable.class).get(0).getSelected());
        // The rebuilt box also starts closed.
        assertNull(d.find(SelectBoxScrollable.class).get(0).getScrollPane().getStage());
    }

    @Test
    public void aNewThemeIsSavedAndRebuildsTheMenuWithItsBackground() {
        Device d = new Device();
        AbstractScreen light = d.screen();
        // Picking theme 0, which is already active, must not rebuild the menu, so the same screen
        // is still up after 1.2.
        pick(d, themeBox(d), 0);
        d.run(1.2f);
        assertSame(light, d.screen());
        pick(d, themeBox(d), 1);
        d.runUntil(() -> d.screen() != light, 3);
        assertEquals(1, WordSearchFrench.getThemeId());
        assertTrue(d.screen() instanceof MainMenuScreen);
        Image background = d.find(Image.class).get(0);
        // The first Image is the background, which must be the dark theme's texture.
        assertSame(Assets.img_bg_dark, ((TextureRegionDrawable) background.getDrawable()).getRegion());
        assertEquals("DARK", themeBox(d).getSelected());
    }

    @Test
    public void theSoundToggleFlipsTheSettingAndClicksAreSilentWhileOff() {
        Device d = new Device();
        int[] plays = {0};
        // Replaces the click sound with a proxy that counts play calls. Methods returning long get
        // 0L because returning null would fail to unbox.
        Assets.bubble_click = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (p, m, a) -> {
                    if (m.getName().equals("play")) plays[0]++;
                    return m.getReturnType() == long.class ? 0L : null;
                });
        ButtonToggle sound = d.find(ButtonToggle.class).get(0);
        d.tap(sound);
        assertEquals("SOUND OFF", sound.getText());
        assertFalse(sound.isToggleActive());
        assertFalse(SettingsManager.isSoundOn());
        // The tap that turns sound off still plays once, because sound was on when it was tapped.
        assertEquals(1, plays[0]);
        d.tap(sound);
        assertEquals("SOUND ON", sound.getText());
        assertTrue(sound.isToggleActive());
        assertTrue(SettingsManager.isSoundOn());
        // The tap back on plays nothing, since sound was off at that tap.
        assertEquals(1, plays[0]);
    }

    @Test
    public void statisticsShowTheSavedValuesUnderAFixedFace() {
        Device d = new Device();
        // Stored Base64-encoded, and shown decoded, e.g. "00:01:05" as BEST TIME: 00:01:05.
        SettingsManager.setStringPrefValue("besttime", Base64Coder.encodeString("00:01:05"));
        SettingsManager.setStringPrefValue("totaltime", Base64Coder.encodeString("00:03:00"));
        SettingsManager.setStringPrefValue("wordfound", Base64Coder.encodeString("20"));
        // The theme change rebuilds the menu, and the new statistics box must list the saved
        // values.
        pick(d, themeBox(d), 1);
        d.runUntil(() -> d.find(StatisticsListBox.class).get(0).getItems().contains("WORD FOUND: 20", false), 3);
        StatisticsListBox stats = d.find(StatisticsListBox.class).get(0);
        assertTrue(stats.getItems().contains("BEST TIME: 00:01:05", false));
        assertTrue(stats.getItems().contains("TOTAL TIME: 00:03:00", false));
        d.run(0.6f);
        pick(d, stats, 2);
        // Picking entry 2 snaps the face back to the first item, STATISTICS.
        assertEquals("STATISTICS", stats.getSelected());
    }

    @Test
    public void playPressesTheButtonAndOpensTheGameInTheSavedMode() {
        Device d = new Device();
        SettingsManager.setIntegerPrefValue("category", 1);
        ButtonLight play = button(d, Assets.img_btn_play);
        d.touch(MotionEvent.ACTION_DOWN, d.centre(play));
        // Checked between down and up, when the press effect has begun shrinking the button.
        assertTrue(play.getScaleX() < 1);
        d.touch(MotionEvent.ACTION_UP, d.centre(play));
        d.runUntil(() -> d.screen() instanceof GameScreen, 3);
        // Category 1, saved before the tap, makes the new game BLITZ.
        assertEquals(GAME_MODE.BLITZ, WordSearchFrench.MODE);
    }

    @Test
    public void backShowsTheAppBrainInterstitialAndClosesOnlyOnceTheMenuIsUp() {
        Device d = new Device();
        MainMenuScreen menu = (MainMenuScreen) d.screen();
        menu.setSecondsTime(0);
        d.back();
        // The first back must not close the activity. After 1.1 more, a second back shows one
        // interstitial through the ad controller and finishes the activity.
        assertFalse(d.activity.isFinishing());
        d.run(1.1f);
        d.back();
        assertEquals(1, d.game().getAndroidObject().getAdController().getAdControllerAppBrain().shown);
        assertTrue(d.activity.isFinishing());
    }
}
