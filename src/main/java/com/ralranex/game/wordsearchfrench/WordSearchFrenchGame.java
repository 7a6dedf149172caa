/*
 * Android activity that hosts the libGDX game in a layout with a banner ad at the bottom, keeps an
 * interstitial ad loaded, and links the game to Play Games sign-in, leaderboards and achievements
 * through GameHelper. Best time, words found and achievement progress kept in preferences are sent
 * when onSignInSucceeded runs. A request to open the leaderboard or achievement screen made while
 * signed out is remembered in a flag and carried out there. Lifecycle callbacks are forwarded to
 * GameHelper, the analytics tracker and the banner view so each starts, stops, pauses and resumes
 * with the activity.
 */
package com.ralranex.game.wordsearchfrench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.Base64Coder;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.ralranex.game.wordsearchfrench.android.backend.ActionResolverAndroid;
import com.ralranex.game.wordsearchfrench.android.backend.AndroidObject;
import com.millennialmedia.android.MMSDK;
import com.moribitotech.mtx.managers.SettingsManager;

public class WordSearchFrenchGame extends AndroidApplication implements GameHelper.GameHelperListener {

    private AdView adView;
    private InterstitialAd interstitial;
    /**
     * Set by every successful showInterstitial call; once true, source 0 no longer shows an ad.
     */
    private boolean isAlreadyShownOnce = false;
    private GameHelper gameHelper;
    /**
     * Set when a screen was asked for while signed out; onSignInSucceeded clears it and opens that
     * screen.
     */
    private boolean isOpenLeaderboard;
    private boolean isOpenAchievement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the MMSDK
        MMSDK.initialize(this);

        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

        RelativeLayout layout = new RelativeLayout(this);
        // Window features must be requested before setContentView, so this comes before the layout
        // is attached below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        WordSearchFrench game = new WordSearchFrench(new AndroidObject(this), new ActionResolverAndroid(this));
        View gameView = initializeForView(game, cfg);
        
        // create an ad
        adView = new AdView(this);

        if (adView != null) {

            // set params for adview
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));

            // prepare ad request
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)  
                    .addTestDevice("FF75C73573ADF6DBF52F871101BAE3D8") // add my device for test ads
                    .addTestDevice("DFC2604F553E22C8D5681C6E239DCE74") // add another device for test ads
                    .addTestDevice("193A21B81EBB75632656A6452CEFF0FC") // and another device for test ads
                    .build();

            // load and show ad
            adView.loadAd(adRequest);

            // set relative params (bottom-center)			
            layout.addView(gameView);
            // The game view was added first, so the banner, added second, is drawn over it at the
            // bottom centre.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adView.setLayoutParams(params1);
            layout.addView(adView);

            // set layout
            setContentView(layout);
        }

        // interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        // Final so the listener below can reuse the same request to load the next ad.
        final AdRequest interstitialAdRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)  
                .addTestDevice("FF75C73573ADF6DBF52F871101BAE3D8") // add my device for test ads
                .addTestDevice("DFC2604F553E22C8D5681C6E239DCE74") // add another device for test ads
                .addTestDevice("193A21B81EBB75632656A6452CEFF0FC") // and another device for test ads
                .build();
        interstitial.loadAd(interstitialAdRequest);
        // Each closed interstitial starts a new load, so a fresh ad can be ready for the next
        // showInterstitial call.
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // re-load after close
                interstitial.loadAd(interstitialAdRequest);
            }
        });

        // gpgs
        if (gameHelper == null) {
            // Created only once; setup registers this activity as the listener that receives
            // onSignInSucceeded and onSignInFailed.
            gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
            gameHelper.enableDebugLog(true);
        }
        gameHelper.setup(this);

        // app launch
        AppRater.app_launched(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // GameHelper is started with the activity so it can attempt sign-in, and stopped again in
        // onStop.
        gameHelper.onStart(this);

        // easytracker start
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        gameHelper.onStop();

        // easytracker stop
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so GameHelper can finish a sign-in that needed a resolution step; results from
        // the leaderboard (100) and achievement (101) screens also arrive here.
        gameHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the activity's own teardown, just as onPause pauses it
        // before super.onPause and onResume resumes it after super.onResume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Source 0 shows an ad only if none has been shown yet by this activity instance; source 1 and
     * any other value show one whenever it is loaded. Every show sets isAlreadyShownOnce, so after
     * a source-1 show a later source-0 call does nothing. With no ad loaded nothing happens and
     * the flag is unchanged.
     */
    public void showInterstitial(int source) {
        switch (source) {
            case 0: // shown at most once
                if (!isAlreadyShownOnce && interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                    isAlreadyShownOnce = true;
                }
                break;
            case 1:
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                    isAlreadyShownOnce = true;
                }
                break;
            default:
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                    isAlreadyShownOnce = true;
                }
                break;
        }
    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
        // check score
        String oldTimeStr = SettingsManager.getStringPrefValue("besttime", null);
        if (oldTimeStr != null) {
            int score = getSecond(Base64Coder.decodeString(oldTimeStr));
            submitScoreGPGS(score * 1000); // cuz our local score is in second format
        }

        // check achievement
        int value = SettingsManager.getIntegerPrefValue("value", 0);
        if (value > 0) {
            SettingsManager.setIntegerPrefValue("value", 0);
            unlockAchievementGPGS(value);
        }

        // check total words found
        String oldWordFound = SettingsManager.getStringPrefValue("wordfound", null);
        if (oldWordFound != null) {
            submitTotalWordsFoundGPGS(Integer.valueOf(Base64Coder.decodeString(oldWordFound)));
        }

        // check is someone want to see achievement or leaderboard ?
        if (isOpenAchievement) {
            isOpenAchievement = false;
            startActivityForResult(Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()), 101);
        } else if (isOpenLeaderboard) {
            isOpenLeaderboard = false;
            startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(gameHelper.getApiClient()), 100);
        }
    }

    /**
     * Needs at least three colon-separated integer fields; fewer parts throw
     * ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException, either of
     * which leaves onSignInSucceeded. Fields past the third are ignored.
     */
    private int getSecond(String time) {
        String[] sec = time.split(":");
        return (Integer.valueOf(sec[0]) * 3600 + Integer.valueOf(sec[1]) * 60 + Integer.valueOf(sec[2]));
    }

    /**
     * Like submitTotalWordsFoundGPGS, this does nothing while signed out and keeps no copy; values
     * are sent later only from the preferences read in onSignInSucceeded.
     */
    public void submitScoreGPGS(int score) {
        if (gameHelper.isSignedIn()) {
            Games.Leaderboards.submitScore(gameHelper.getApiClient(), getString(R.string.leaderboard_best_time), score);
        }
    }

    public void submitTotalWordsFoundGPGS(int score) {
        if (gameHelper.isSignedIn()) {
            Games.Leaderboards.submitScore(gameHelper.getApiClient(), getString(R.string.leaderboard_words_found), score);
        }
    }

    /**
     * Signed in, the same amount is added to all five achievements; signed out, it is added to the
     * stored "value" total, which onSignInSucceeded clears and sends.
     */
    public void unlockAchievementGPGS(int value) {
        if (gameHelper.isSignedIn()) {
            Games.Achievements.increment(gameHelper.getApiClient(), getString(R.string.achievement_gougre), value);
            Games.Achievements.increment(gameHelper.getApiClient(), getString(R.string.achievement_escargot), value);
            Games.Achievements.increment(gameHelper.getApiClient(), getString(R.string.achievement_fondue), value);
            Games.Achievements.increment(gameHelper.getApiClient(), getString(R.string.achievement_brie), value);
            Games.Achievements.increment(gameHelper.getApiClient(), getString(R.string.achievement_clafoutis), value);
        } else {
            int oldValue = SettingsManager.getIntegerPrefValue("value", 0);
            SettingsManager.setIntegerPrefValue("value", value + oldValue);
        }
    }

    /**
     * When signed out, the flag makes onSignInSucceeded open the leaderboards after the sign-in
     * that loginGPGS starts; 100 is the request code.
     */
    public void getLeaderboardGPGS() {
        if (gameHelper.isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(gameHelper.getApiClient()), 100);
        } else {
            isOpenLeaderboard = true;
            loginGPGS();
        }
    }

    /**
     * Same pattern as getLeaderboardGPGS, using request code 101 and the achievement flag.
     */
    public void getAchievementGPGS() {
        if (gameHelper.isSignedIn()) {
            startActivityForResult(Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()), 101);
        } else {
            isOpenAchievement = true;
            loginGPGS();
        }
    }

    /**
     * Sign-in is posted to the UI thread, so callers on other threads can use this; any exception
     * thrown while posting is ignored.
     */
    public void loginGPGS() {
        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    gameHelper.beginUserInitiatedSignIn();
                }
            });
        } catch (Exception ex) {
        }
    }

    public GameHelper getGameHelper() { return gameHelper; }

}
