/*
 * Tests of the back key during a puzzle. The first back shows a confirm dialog and pauses the
 * game. No resumes it without counting the time the dialog was open. Yes returns to the menu, and
 * an interstitial shows at most once in a run.
 */
package com.ralranex.game.wordsearchfrench;

import static com.ralranex.game.wordsearchfrench.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import com.google.android.gms.ads.InterstitialAd;
import com.moribitotech.mtx.game.GameState;
import com.ralranex.game.wordsearchfrench.models.TimerActor;
import com.ralranex.game.wordsearchfrench.screens.GameScreen;
import com.ralranex.game.wordsearchfrench.screens.MainMenuScreen;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuitTest {
    @Test
    public void backThenNoResumesWithoutCountingTheDialogTime() {
        Device d = new Device();
        GameScreen game = startGame(d, 3);
        d.run(1.1f);
        TimerActor timer = d.find(TimerActor.class).get(0);
        String atBack = timer.getTime();
        d.back();
        assertEquals("Confirm Quit", shadowOf(dialog()).getTitle().toString());
        assertEquals("Quit playing current puzzle?", message());
        assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        int dialogs = ShadowDialog.getShownDialogs().size();
        // A second back while the dialog is open must not stack another dialog.
        d.back();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(GameState.GAME_PAUSED, game.gameManager.getGameState());
        d.run(2.5f);
        answer(d, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(GameState.GAME_RUNNING, game.gameManager.getGameState());
        // 2.5 s passed while paused, but the timer moved less than 2 s, so the paused time was
        // left out.
        assertTrue(seconds(timer.getTime()) - seconds(atBack) < 2);
    }

    @Test
    public void backThenYesGoesToTheMenuWithOneInterstitialInARun() {
        Device d = new Device();
        int ads = InterstitialAd.shown;
        // Two quits on one Device: the count stays at +1 after the second quit, so only the first
        // quit shows an ad.
        for (int quit = 0; quit < 2; quit++) {
            startGame(d, 3);
            d.back();
            answer(d, DialogInterface.BUTTON_POSITIVE);
            d.runUntil(() -> d.screen() instanceof MainMenuScreen && d.shown(), 3);
            // Gives the menu time to show the interstitial before counting.
            d.run(0.6f);
            assertEquals(ads + 1, InterstitialAd.shown);
        }
    }
}
