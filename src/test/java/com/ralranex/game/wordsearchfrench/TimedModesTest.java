/*
 * Tests of the two timed categories, started through the menu with category 1 and category 0. In
 * the category 1 mode only one word is on screen. Selecting any other word is ignored, and finding
 * the shown word slides the next one in from the left. In the category 0 mode a tip dialog pauses
 * the game until No. Each found word adds time, and after "Time's up!" the neutral button starts a
 * new game.
 */
package com.ralranex.game.wordsearchfrench;

import static com.ralranex.game.wordsearchfrench.Play.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import com.badlogic.gdx.math.Vector2;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.settings.AppSettings;
import com.ralranex.game.wordsearchfrench.models.LoadingActor;
import com.ralranex.game.wordsearchfrench.models.WordActor;
import com.ralranex.game.wordsearchfrench.screens.GameScreen;
import com.ralranex.game.wordsearchfrench.world.WorldGridLayer;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimedModesTest {
    /**
     * Only one word actor is on the stage in this mode, so the first one found is the current
     * word.
     */
    private static WordActor current(Device d) {
        return d.find(WordActor.class).get(0);
    }

    @Test
    public void blitzCountsOnlyTheCurrentWordAndThenSlidesInTheNext() {
        Device d = new Device();
        startGame(d, 1);
        WordActor first = current(d);
        assertEquals(1, d.find(WordActor.class).size());
        // Centred means x = (SCREEN_W - width) / 2, allowing 1 pixel of error.
        assertEquals((AppSettings.SCREEN_W - first.getWidth()) / 2, first.getX(), 1);
        // The word after the current one in the grid's list is the one that comes next.
        WordActor other = WorldGridLayer.words.get(WorldGridLayer.words.indexOf(first) + 1);
        select(d, other, false);
        assertFalse(other.found);
        assertSame(first, current(d));

        select(d, first, false);
        assertTrue(first.found);
        WordActor next = current(d);
        assertSame(other, next);
        // The next word starts left of the screen and is centred after 0.6 s.
        assertTrue(next.getX() < 0);
        d.run(0.6f);
        assertEquals((AppSettings.SCREEN_W - next.getWidth()) / 2, next.getX(), 1);
    }

    @Test
    public void timeAttackShowsTheTipAndGivesTenSecondsAWordThenOffersToTryAgain() {
        Device d = new Device();
        SettingsManager.setBooleanPrefValue("time-attack-tip", true);
        GameScreen game = startGame(d, 0);
        d.runUntil(() -> dialog() != null && dialog().isShowing() && message().contains("10 sec"), 2);
        assertEquals(GameState.GAME_PAUSED, game.gameManager.getGameState());
        d.run(1);
        answer(d, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(GameState.GAME_RUNNING, game.gameManager.getGameState());
        assertFalse(SettingsManager.getBooleanPrefValue("time-attack-tip", true));
        LoadingActor bar = d.find(LoadingActor.class).get(0);
        // The bar's top edge in stage coordinates sits at the screen height.
        assertEquals(AppSettings.SCREEN_H, bar.localToStageCoordinates(new Vector2(0, bar.getHeight())).y, 1);

        // 6 s plus 6 s is 12 s, more than the 10 s allowed, yet the game still runs, because the
        // word found between them added time.
        d.run(6);
        select(d, current(d), false);
        d.run(6);
        assertEquals(GameState.GAME_RUNNING, game.gameManager.getGameState());
        d.runUntil(() -> message().equals("Time's up!"), 5);
        assertEquals(GameState.GAME_OVER, game.gameManager.getGameState());

        // The neutral button builds a new GameScreen. The latest dialog is still "Time's up!", so
        // the tip, cleared by No, is not shown again.
        answer(d, DialogInterface.BUTTON_NEUTRAL);
        d.runUntil(() -> d.screen() != game && d.shown(), 3);
        d.run(1);
        assertEquals(GameState.GAME_RUNNING, ((GameScreen) d.screen()).gameManager.getGameState());
        assertEquals("Time's up!", message());
    }
}
