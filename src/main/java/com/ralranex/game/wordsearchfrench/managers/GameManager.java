/*
 * Runs one game screen: the constructor builds the scene and marks the game as running, and dialog
 * results decide where play goes next. setUpWorld places a World actor on the stage and a
 * WorldGridLayer inside it. postAction either moves to the main menu, starts a fresh GameScreen or
 * leaves the current game untouched, and each move cross-fades from the current screen to the new
 * one.
 */
package com.ralranex.game.wordsearchfrench.managers;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ralranex.game.wordsearchfrench.interfaces.DialogResultListener;
import com.ralranex.game.wordsearchfrench.screens.GameScreen;
import com.ralranex.game.wordsearchfrench.screens.MainMenuScreen;
import com.ralranex.game.wordsearchfrench.world.World;
import com.ralranex.game.wordsearchfrench.world.WorldGridLayer;
import com.moribitotech.mtx.game.AbstractGameManager;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.interfaces.IGameManager;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

public class GameManager extends AbstractGameManager implements IGameManager, DialogResultListener{

	
	private WorldGridLayer gridWorld;
	private World world;
	
	/**
	 * The superclass receives gameScreen, which getScreen later returns to drive transitions.
	 */
	public GameManager(Stage stage, AbstractScreen screen, GameScreen gameScreen) {
		super(stage, gameScreen);
		setUpWorld();
		setGameState(GameState.GAME_RUNNING);
	}


	@Override
	public void setUpWorld() {
		// Both layers span the full configured screen size from the origin, and the grid is a
		// child of the world, so it moves and fades with it.
		world = new World(this, 0, 0, AppSettings.SCREEN_W, AppSettings.SCREEN_H );
		gridWorld = new WorldGridLayer(this, 0, 0, AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		world.addActor(gridWorld);
		getStage().addActor(world);
	}

	@Override
	public void startLevel(int levelNumber) {

	}

	@Override
	public void checkGameCondition() {

	}

	@Override
	public void update(float delta) {
		
		checkGameCondition();
	}

	@Override
	public void saveGame() {

	}

	@Override
	public void setUpData() {

	}

	@Override
	public void setUpPreManagers() {

	}

	@Override
	public void setUpPostManagers() {

	}
	
	
	/**
	 * POSITIVE goes to the main menu, NEUTRAL restarts on a new game screen, and NEGATIVE simply
	 * closes the dialog so play continues.
	 */
	@Override
	public void postAction(RESULT result) {
		switch (result) {
		case POSITIVE:
			// Input is disabled on the old stage so no touches reach it during the half-second
			// fade.
			getStage().getRoot().setTouchable(Touchable.disabled);
			MainMenuScreen mms = new MainMenuScreen(getScreen().getGame(), "Main Menu Screen");
			mms.showInterstitial(1);
			// A zero-length fade hides the new stage at once, so the later half-second fade-in
			// starts from invisible.
			mms.getStage().addAction(Actions.fadeOut(0.0f));
			Action actionCurrent = Actions.fadeOut(0.5f);
			Action actionNext = Actions.fadeIn(0.5f);
		    getScreen().getGame().setScreenWithTransition(getScreen(), actionCurrent, mms, actionNext,  true );
			break;
			
		case NEGATIVE:	

			break;

		case NEUTRAL:
			// Same fade sequence as the menu case, but the target is a new GameScreen, which
			// starts a new game.
			getStage().getRoot().setTouchable(Touchable.disabled);
			GameScreen gs = new GameScreen(getScreen().getGame(), "Game Screen");
			gs.getStage().addAction(Actions.fadeOut(0.0f));
			getScreen().getGame().setScreenWithTransition(getScreen(), Actions.fadeOut(0.5f), gs, Actions.fadeIn(0.5f),  true );
			break;
			
		default:
			break;
		}
	}
	
	
}
