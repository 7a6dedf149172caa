/*
 * Main menu screen. The constructor sets the clear colour and the current theme's background, then
 * builds the buttons helper. render pulses the logo by scheduling a one second scale between 0.93
 * and 1 roughly every 0.9 seconds. The back key and any dialog result exit the app once the screen
 * has been up for more than half a second, first asking the ad controller for an interstitial on
 * Android. showInterstitial queues a delayed interstitial request on Android.
 */
package com.ralranex.game.wordsearchfrench.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ralranex.game.wordsearchfrench.WordSearchFrench;
import com.ralranex.game.wordsearchfrench.interfaces.DialogResultListener;
import com.ralranex.game.wordsearchfrench.screen.helpers.MainMenuScreenButtons;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.screen.AbstractScreen;

public class MainMenuScreen extends AbstractScreen implements IScreen, DialogResultListener {

    private MainMenuScreenButtons mainMenuScreenButtons;

    /**
     * Screen time at which the next logo pulse is scheduled.
     */
    private float timer = 0;

    public MainMenuScreen(AbstractGame game, String screenName) {
        super(game, screenName);
        setUpScreenElements();
        setUpMenu();
        setBackButtonActive(true);
    }

    @Override
    public void setUpScreenElements() {
        setOpenGLClearColor(0.1f, 0.1f, 0.1f, 1);

        // Load background
        setBackgroundTexture(WordSearchFrench.getTheme(WordSearchFrench.getThemeId()).getBackground());

    }


    @Override
    public void setUpMenu() {
        mainMenuScreenButtons = new MainMenuScreenButtons(this);
    }

    public MainMenuScreenButtons getMainMenuScreenButtons() {
        return mainMenuScreenButtons;
    }


    /**
     * It shows interstitial with delay
     *
     * @param source interstitial source passed to the action resolver
     */
    public void showInterstitial(final int source) {

        // On other platforms nothing is queued.
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            Action action = new Action() {
                @Override
                public boolean act(float delta) {
                    ((WordSearchFrench) getGame()).getActionResolver().showInterstitial(source);
                    // Returning true ends the action after one call, so the interstitial is
                    // requested only once.
                    return true;
                }
            };
            // The request runs 0.5 seconds after the action is added to this stage.
            getStage().addAction(Actions.sequence(Actions.delay(0.5f), action));
        }

    }


    @Override
    public void keyBackPressed() {
        super.keyBackPressed();

        // Back presses in the first half second on this screen are ignored.
        if (getSecondsTime() > 0.5f) {
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                getGame().getAndroidObject().getAdController().getAdControllerAppBrain().showMaybeInterstitial();
            }
            Gdx.app.exit();
        }

    }



    @Override
    public void render(float delta) {
        super.render(delta);

        // Example: with the logo at scale 1.0, the check falls inside (0.95, 1.1), so it shrinks
        // toward 0.93. At the next check the scale is near 0.93, so it grows back to 1.
        if (mainMenuScreenButtons.getLogo() != null && getSecondsTime() > timer) {

            if (mainMenuScreenButtons.getLogo().getScaleX() > 0.95f && mainMenuScreenButtons.getLogo().getScaleX() < 1.1f) {
                mainMenuScreenButtons.getLogo().addAction(Actions.scaleTo(0.93f, 0.93f, 1));
            } else {
                mainMenuScreenButtons.getLogo().addAction(Actions.scaleTo(1f, 1f, 1));
            }
            // Checks again after 0.9 seconds, a little before the one second scale action ends.
            timer = getSecondsTime() + 0.9f;
        }

    }

    @Override
    public void postAction(RESULT result) {
        // Every result value leads to an exit, subject to the same half-second guard as the back
        // key.
        if (getSecondsTime() > 0.5f) {
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                getGame().getAndroidObject().getAdController().getAdControllerAppBrain().showDirectInterstitial();
            }
            Gdx.app.exit();
        }
    }

}
