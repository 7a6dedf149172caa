/*
 * Runs a puzzle screen. The constructor creates a GameManager on this screen's stage and sets it
 * running, and each render frame updates it after the base screen has drawn. The back key opens a
 * quit confirmation through the game's action resolver, pauses the manager and saves the screen
 * time. postAction then either fades to a new main menu or resumes play with the saved time.
 * isDialogOpened keeps repeated back presses from opening more than one dialog.
 */
package com.ralranex.game.wordsearchfrench.screens;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ralranex.game.wordsearchfrench.WordSearchFrench;
import com.ralranex.game.wordsearchfrench.interfaces.DialogResultListener;
import com.ralranex.game.wordsearchfrench.managers.GameManager;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.interfaces.IGameScreen;
import com.moribitotech.mtx.screen.AbstractScreen;

public class GameScreen extends AbstractScreen implements IGameScreen, DialogResultListener {

    public GameManager gameManager;
    /**
     * Screen time captured when the quit dialog opens, written back on a NEGATIVE answer.
     */
    private long secondsTime;

    private boolean isDialogOpened = false;

    public GameScreen(AbstractGame game, String screenName) {
        super(game, screenName);
        setOpenGLClearColor(0.1f, 0.1f, 0.1f, 1);

        setUpGameManager();

        setBackButtonActive(true);

    }

    @Override
    public void render(float delta) {
        super.render(delta);
        if (gameManager != null) {
            gameManager.update(delta);
        }


    }


    @Override
    public void setUpGameManager() {
        this.gameManager = new GameManager(getStage(), this, this);
        gameManager.setGameState(GameState.GAME_RUNNING);
    }


    @Override
    public void setUpGameMenu() {


    }


    @Override
    public void keyBackPressed() {
        super.keyBackPressed();
        // While a dialog is up, further back presses do nothing, so only one alert is shown and
        // the saved time is not overwritten.
        if (!isDialogOpened) {
            ((WordSearchFrench) getGame()).getActionResolver().showAlertBox(this, "Confirm Quit", "Quit playing current puzzle?", "");
            isDialogOpened = true;
            gameManager.setGameState(GameState.GAME_PAUSED);
            secondsTime = getSecondsTime();
        }
    }

    @Override
    public void postAction(RESULT result) {
        // Cleared before acting on the result so that a later back press can open the dialog again
        // after either answer.
        isDialogOpened = false;
        switch (result) {
            case POSITIVE:
                // Stops touches from reaching the puzzle during the 0.5 second fade out.
                getStage().getRoot().setTouchable(Touchable.disabled);
                MainMenuScreen mms = new MainMenuScreen(getGame(), "Main Menu Screen");
                mms.showInterstitial(0);
                // The menu stage starts fully transparent so the 0.5 second fade-in brings it up
                // from zero.
                mms.getStage().addAction(Actions.fadeOut(0.0f));
                getGame().setScreenWithTransition(this, Actions.fadeOut(0.5f), mms, Actions.fadeIn(0.5f), true);
                break;
            case NEGATIVE:
                gameManager.setGameState(GameState.GAME_RUNNING);
                // Resets the screen clock to the value saved at pause, so time spent in the dialog
                // is not counted.
                setSecondsTime(secondsTime);
                break;
        }
    }

}
