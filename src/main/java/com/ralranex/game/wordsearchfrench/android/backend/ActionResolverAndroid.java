/*
 * Connects the game's ActionResolver calls to Android. Sign-in, score, achievement and leaderboard
 * calls are passed to the WordSearchFrenchGame activity. Each dialog method builds its buttons
 * with post, which wraps a fixed DialogResultListener result in a click listener that defers it
 * through Gdx.app.postRunnable. It then hands the finished builder to show, which displays it
 * through runOnUiThread. Interstitials and toasts also move to the UI thread, while LogEvent and
 * openUri act directly on the calling thread.
 */
package com.ralranex.game.wordsearchfrench.android.backend;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.managers.SettingsManager;
import com.ralranex.game.wordsearchfrench.WordSearchFrenchGame;
import com.ralranex.game.wordsearchfrench.interfaces.ActionResolver;
import com.ralranex.game.wordsearchfrench.interfaces.DialogResultListener;
import com.ralranex.game.wordsearchfrench.interfaces.DialogResultListener.RESULT;
import com.ralranex.game.wordsearchfrench.managers.GameManager;

/**
 * ActionResolver for Android: Play Games calls go to the activity; dialogs are built on the UI
 * thread, cannot be cancelled, and hand their result to the listener on the game's thread.
 */
public class ActionResolverAndroid implements ActionResolver {

    /**
     * The host activity, which serves as the Play Games target, the dialog and toast context and
     * the starter of every intent.
     */
    private final WordSearchFrenchGame activity;

    public ActionResolverAndroid(WordSearchFrenchGame activity) {
        this.activity = activity;
    }

    @Override
    public boolean getSignedInGPGS() {
        // Asks the activity's game helper on each call, since no sign-in state is kept here.
        return activity.getGameHelper().isSignedIn();
    }

    @Override
    public void loginGPGS() {
        activity.loginGPGS();
    }

    @Override
    public void submitScoreGPGS(int score) {
        activity.submitScoreGPGS(score);
    }

    @Override
    public void unlockAchievementGPGS(int value) {
        activity.unlockAchievementGPGS(value);
    }

    @Override
    public void getLeaderboardGPGS() {
        activity.getLeaderboardGPGS();
    }

    @Override
    public void getAchievementsGPGS() {
        activity.getAchievementGPGS();
    }

    @Override
    public void submitTotalWordsFoundGPGS(int mTotalWordFound) {
        activity.submitTotalWordsFoundGPGS(mTotalWordFound);
    }

    /** A button that posts its result to the listener on the game's thread. */
    private DialogInterface.OnClickListener post(final DialogResultListener listener, final RESULT result) {
        // The button index is ignored and the result fixed at creation is what reaches the
        // listener, so one helper serves YES, NO and neutral buttons alike.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deferring to the libGDX loop moves the listener off the Android UI thread that
                // delivers onClick and onto the thread that runs the game.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        listener.postAction(result);
                    }
                });
            }
        };
    }

    private void show(final AlertDialog.Builder builder) {
        // A dialog must be shown on the Android UI thread, while callers such as the game thread
        // may be on another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no cancel path the dialog closes only through one of its buttons, and each
                // of those reports a result.
                builder.setCancelable(false).show();
            }
        });
    }

    @Override
    public void showExitDialog(DialogResultListener mListener) {
        // An empty button text leaves out the neutral button, so the exit dialog offers only YES
        // and NO.
        showAlertBox(mListener, "Exit", "Do you want to exit?", "");
    }

    /** OK and DON'T SHOW AGAIN both resume the game; the second also turns the tip off. */
    @Override
    public void showTipsDialog(final GameManager gManager, String message) {
        // One listener serves both buttons. which is final so the deferred runnable can still tell
        // them apart after onClick returns.
        DialogInterface.OnClickListener resume = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // BUTTON_NEGATIVE is DON'T SHOW AGAIN, the only button that writes the
                        // preference.
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            SettingsManager.setBooleanPrefValue("time-attack-tip", false);
                        }
                        gManager.setGameState(GameState.GAME_RUNNING);
                    }
                });
            }
        };
        show(new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", resume)
                .setNegativeButton("DON'T SHOW AGAIN", resume));
    }

    @Override
    public void showAlertBox(DialogResultListener mListener, String title, String message, String btnText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("YES", post(mListener, RESULT.POSITIVE))
                .setNegativeButton("NO", post(mListener, RESULT.NEGATIVE));
        // btnText must not be null, because isEmpty is called on it. An empty string drops the
        // neutral button, as showExitDialog relies on.
        if (!btnText.isEmpty()) {
            builder.setNeutralButton(btnText, post(mListener, RESULT.NEUTRAL));
        }
        show(builder);
    }

    @Override
    public void showTryAgainDialog(DialogResultListener mListener) {
        // Here the neutral button is TRY AGAIN and the positive one is MENU, so a retry reaches
        // the listener as NEUTRAL.
        show(new AlertDialog.Builder(activity).setMessage("Time's up!")
                .setNeutralButton("TRY AGAIN", post(mListener, RESULT.NEUTRAL))
                .setPositiveButton("MENU", post(mListener, RESULT.POSITIVE)));
    }

    /** SHARE sends shareText through a chooser, then reports NEGATIVE, which leaves the board. */
    @Override
    public void showGameoverDialog(final DialogResultListener mListener, String message, final String shareText) {
        // Built once up front so that SHARE can reuse the same deferred NEGATIVE callback after
        // starting the chooser.
        final DialogInterface.OnClickListener negative = post(mListener, RESULT.NEGATIVE);
        show(new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton("MENU", post(mListener, RESULT.POSITIVE))
                .setNeutralButton("PLAY AGAIN", post(mListener, RESULT.NEUTRAL))
                .setNegativeButton("SHARE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, shareText);
                        // The chooser lets the player pick the receiving app. startActivity
                        // returns at once, so the result below is posted without waiting for the
                        // share.
                        activity.startActivity(Intent.createChooser(share, "Share"));
                        // Passing the same dialog and which makes this identical to a plain
                        // negative click, so the listener cannot tell SHARE apart from one.
                        negative.onClick(dialog, which);
                    }
                }));
    }

    @Override
    public void showInterstitial(final int action) {
        // The activity's showInterstitial runs on the UI thread, and action is passed on
        // unchanged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showInterstitial(action);
            }
        });
    }

    @Override
    public void LogEvent(String category, String action, String label, Long value) {
        // Builds an event hit from the four fields and sends it through the activity's tracker, on
        // the caller's thread.
        EasyTracker.getInstance(activity).send(MapBuilder.createEvent(category, action, label, value).build());
    }

    @Override
    public void showToast(final CharSequence cs, final int length) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // length goes to Toast unchanged, so callers pass Toast.LENGTH_SHORT or
                // Toast.LENGTH_LONG.
                Toast.makeText(activity, cs, length).show();
            }
        });
    }

    @Override
    public void showMyList() {
        // Opens a store search for the publisher's apps through openUri.
        openUri("market://search?q=pub:Ralranex");
    }

    @Override
    public void openUri(String uri) {
        // Started from the caller's thread without a chooser. If no app handles the URI,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
