/*
 * Robolectric tests of the Android side: Play Games sign-in and score sending, how often
 * interstitials show, and the rate prompt. The first test plays a whole puzzle through Device and
 * the Play helpers, then reads what reached the helper's GoogleApiClient maps; the others launch
 * the activity directly. InterstitialAd.shown is static and keeps counting across the run, so each
 * count is compared with the value read at the start.
 */
package com.ralranex.game.wordsearchfrench;

import static com.ralranex.game.wordsearchfrench.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.moribitotech.mtx.managers.SettingsManager;
import com.ralranex.game.wordsearchfrench.android.backend.ActionResolverAndroid;
import com.ralranex.game.wordsearchfrench.assets.Assets;
import com.ralranex.game.wordsearchfrench.screens.MainMenuScreen;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    /**
     * Robolectric's setup takes a new activity through create, start and resume, so each call is a
     * fresh launch that reads the stored preferences again.
     */
    private static WordSearchFrenchGame launch() {
        return Robolectric.buildActivity(WordSearchFrenchGame.class).setup().get();
    }

    @Test
    public void signedOutIncrementsAreKeptAndSentWithTheBestTimeWhenTheLeaderboardButtonSignsIn() {
        Device d = new Device();
        // Taken before playing so that the same client's maps can be checked after sign-in.
        GoogleApiClient client = d.activity.getGameHelper().getApiClient();
        startGame(d, 3);
        solve(d);
        d.runUntil(() -> dialog() != null && dialog().isShowing(), 3);
        // While signed out nothing reaches the client, and the pending count, 10 here, waits in
        // the "value" preference.
        assertEquals(10, SettingsManager.getIntegerPrefValue("value", 0));
        assertTrue(client.increments.isEmpty() && client.scores.isEmpty());
        answer(d, DialogInterface.BUTTON_POSITIVE);
        d.runUntil(() -> d.screen() instanceof MainMenuScreen && d.shown(), 3);

        d.tap(button(d, Assets.img_leaderboard));
        assertFalse(d.activity.getGameHelper().isSignedIn());
        IntentForResult signIn = shadowOf(d.activity).getNextStartedActivityForResult();
        // Handing RESULT_OK back for the sign-in request is what signs the helper in; the
        // leaderboard tap alone only started the sign-in activity.
        shadowOf(d.activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        assertTrue(d.activity.getGameHelper().isSignedIn());
        // After sign-in the kept count goes to each of the five achievements and is cleared; the
        // -1 default tells a missing key apart from a reset to 0.
        assertEquals(0, SettingsManager.getIntegerPrefValue("value", -1));
        for (int id : new int[] {R.string.achievement_gougre, R.string.achievement_escargot, R.string.achievement_fondue,
                R.string.achievement_brie, R.string.achievement_clafoutis}) {
            assertEquals(10, (int) client.increments.get(d.activity.getString(id)));
        }
        // The best time is saved Base64-encoded as H:MM:SS, so 0:01:05 gives 65 s and is expected
        // as 65000 ms.
        long best = seconds(saved("besttime")) * 1000L;
        assertEquals(best, (long) client.scores.get(d.activity.getString(R.string.leaderboard_best_time)));
        assertEquals(10L, (long) client.scores.get(d.activity.getString(R.string.leaderboard_words_found)));
        // Once signed in, the leaderboard screen is the next activity started for result, with
        // request code 100.
        IntentForResult opened = shadowOf(d.activity).getNextStartedActivityForResult();
        assertEquals(100, opened.requestCode);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", opened.intent.getAction());
    }

    @Test
    public void interstitialSourceZeroShowsOnlyOnceInARun() {
        ActionResolverAndroid resolver = new ActionResolverAndroid(launch());
        int ads = InterstitialAd.shown;
        // Source 0 shows once in a run and source 1 shows on every call: 0,0 gives +1, then 1,1
        // brings it to +3, and a later 0 adds nothing.
        resolver.showInterstitial(0);
        resolver.showInterstitial(0);
        assertEquals(ads + 1, InterstitialAd.shown);
        resolver.showInterstitial(1);
        resolver.showInterstitial(1);
        assertEquals(ads + 3, InterstitialAd.shown);
        resolver.showInterstitial(0);
        assertEquals(ads + 3, InterstitialAd.shown);
    }

    @Test
    public void theRatePromptComesAfterEnoughLaunchesAndDaysUntilNoThanks() {
        // Six launches but a first launch only two days back: launching shows no new dialog, so
        // the latest dialog is the same object as before.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
                .putLong("launch_count", 6).putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 86400000L).commit();
        AlertDialog before = dialog();
        launch();
        assertSame(before, dialog());
        // Moving the first launch four days back passes the day limit, so the next launch shows
        // the prompt.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 86400000L).commit();
        launch();
        assertEquals("Rate this app", shadowOf(dialog()).getTitle().toString());
        // After Neutral the prompt is not turned off, and the next launch shows a new dialog.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        before = dialog();
        launch();
        assertNotSame(before, dialog());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs anything the No click posted to the main looper before the next launch reads the
        // preferences.
        shadowOf(Looper.getMainLooper()).idle();
        before = dialog();
        launch();
        assertSame(before, dialog());
    }
}
