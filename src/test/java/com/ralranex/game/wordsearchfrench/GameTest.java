/*
 * Robolectric tests that play word-search games on a simulated Device through the Play helpers.
 * The first plays a normal game twice and checks the found-word counter, the saved best time,
 * total time and word count, and the last analytics event. It then checks that MENU shows an
 * interstitial on the way back to the menu. The second checks that a bent drag and a non-word drag
 * draw no highlight, while a selected word is kept, counted and tinted like its highlighter.
 */
package com.ralranex.game.wordsearchfrench;

import static com.ralranex.game.wordsearchfrench.Play.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.InterstitialAd;
import com.moribitotech.mtx.game.GameState;
import com.ralranex.game.wordsearchfrench.models.HighlightActor;
import com.ralranex.game.wordsearchfrench.models.Letter;
import com.ralranex.game.wordsearchfrench.models.Text;
import com.ralranex.game.wordsearchfrench.models.TimerActor;
import com.ralranex.game.wordsearchfrench.models.WordActor;
import com.ralranex.game.wordsearchfrench.screens.GameScreen;
import com.ralranex.game.wordsearchfrench.screens.MainMenuScreen;
import com.ralranex.game.wordsearchfrench.world.WorldGridLayer;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /** Plays the current game to its end and gives its time in seconds, once the game-over dialog is up. */
    private static int finish(Device d) {
        // Solves the board, then requires 10/10 and GAME_OVER before waiting, within a limit of 3,
        // for the game-over dialog. The time is read from the timer label.
        GameScreen game = (GameScreen) d.screen();
        solve(d);
        assertEquals("10/10", d.find(Text.class).get(0).getText().toString());
        assertEquals(GameState.GAME_OVER, game.gameManager.getGameState());
        // Any dialog is not enough: it must be showing and its message must open with the
        // game-over text.
        d.runUntil(() -> dialog() != null && dialog().isShowing() && message().startsWith("Bon travail"), 3);
        return seconds(d.find(TimerActor.class).get(0).getTime());
    }

    @Test
    public void aNormalGamePlayedToItsEndSavesTheStatisticsAndOffersTheMenuOrAnotherGame() {
        Device d = new Device();
        GameScreen first = startGame(d, 3);
        assertEquals(10, WorldGridLayer.words.size());
        assertEquals("0/10", d.find(Text.class).get(0).getText().toString());
        // Finding one word by hand must move the counter from 0/10 to 1/10 before solve finishes
        // the rest.
        select(d, WorldGridLayer.words.get(0), false);
        assertEquals("1/10", d.find(Text.class).get(0).getText().toString());
        // Advances the device by 1 so the game has elapsed time to record.
        d.run(1);
        int t1 = finish(d);
        assertTrue(message().contains("best time is " + saved("besttime")));
        // After one game, the best and total times both equal that game's time, and ten words are
        // counted.
        assertEquals(t1, seconds(saved("besttime")));
        assertEquals(t1, seconds(saved("totaltime")));
        assertEquals("10", saved("wordfound"));
        java.util.List<java.util.Map<String, String>> events = EasyTracker.getInstance(d.activity).sent;
        assertEquals("Gameover", events.get(events.size() - 1).get("&ec"));

        // On the game-over dialog NEUTRAL is PLAY AGAIN, which must open a fresh GameScreen rather
        // than reuse the first.
        answer(d, DialogInterface.BUTTON_NEUTRAL);
        d.runUntil(() -> d.screen() instanceof GameScreen && d.screen() != first, 3);
        // A longer wait than before, so the second game is slower and must not replace the best
        // time.
        d.run(2);
        int t2 = finish(d);
        assertTrue(t2 > t1);
        assertEquals(t1, seconds(saved("besttime")));
        // Totals add up across games while the best time stays with the faster one. For example,
        // games of 2 s and 3 s give a best of 2 and a total of 5.
        assertEquals(t1 + t2, seconds(saved("totaltime")));
        assertEquals("20", saved("wordfound"));

        // The interstitial count is taken before MENU so the wait can require exactly one more
        // show.
        int ads = InterstitialAd.shown;
        answer(d, DialogInterface.BUTTON_POSITIVE);
        d.runUntil(() -> d.screen() instanceof MainMenuScreen && InterstitialAd.shown == ads + 1, 3);
    }

    @Test
    public void onlyAStraightSelectionIsDrawnAndOnlyAWordIsKeptInEitherDirection() {
        Device d = new Device();
        startGame(d, 5);
        Letter a = cell(d, "0,0");
        // From 0,0 to 1,2 is neither a row, a column nor a diagonal, so no highlight may appear.
        d.drag(d.centre(a), d.centre(cell(d, "1,2")));
        for (HighlightActor h : d.find(HighlightActor.class)) assertFalse(h.isVisible());

        String[] ends = WorldGridLayer.words.get(0).grid.split("-");
        // Chooses a start that is not an end of the first word, 1,1 when 0,0 is an end, so the
        // drag toward its first end cannot match it.
        String notAnEnd = ends[0].equals("0,0") || ends[1].equals("0,0") ? "1,1" : "0,0";
        d.drag(d.centre(cell(d, notAnEnd)), d.centre(cell(d, ends[0])));
        for (HighlightActor h : d.find(HighlightActor.class)) assertFalse(h.isVisible());

        WordActor word = WorldGridLayer.words.get(0);
        select(d, word, true);
        assertTrue(word.found);
        assertEquals("1/10", d.find(Text.class).get(0).getText().toString());
        // The first highlighter is the one the found word took, and the word's red component must
        // equal the highlighter's exactly.
        HighlightActor used = d.find(HighlightActor.class).get(0);
        assertTrue(used.isUsed && used.isVisible());
        assertEquals(used.r, word.getColor().r, 0);
    }
}
