/*
 * Builds the main menu on the stage of the given MainMenuScreen: a logo and a centered column of
 * category, theme, sound and statistics controls above a play button, plus leaderboard and
 * achievement buttons placed directly on the stage. The constructor creates the two change
 * listeners before calling setUp, because setUp attaches them to the select boxes. The category
 * choice is saved as the "category" integer preference and mapped onto the static
 * WordSearchFrench.MODE, both when it changes and again when play is clicked. Play opens a
 * GameScreen with a fade transition, while a theme change rebuilds a fresh MainMenuScreen in the
 * same way.
 */
package com.ralranex.game.wordsearchfrench.screen.helpers;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Base64Coder;
import com.ralranex.game.wordsearchfrench.WordSearchFrench;
import com.ralranex.game.wordsearchfrench.assets.Assets;
import com.ralranex.game.wordsearchfrench.managers.CategoryManager;
import com.ralranex.game.wordsearchfrench.managers.EffectManager;
import com.ralranex.game.wordsearchfrench.models.SelectBoxScrollable;
import com.ralranex.game.wordsearchfrench.models.StatisticsListBox;
import com.ralranex.game.wordsearchfrench.screens.GameScreen;
import com.ralranex.game.wordsearchfrench.screens.MainMenuScreen;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.scene2d.ui.ButtonToggle;
import com.moribitotech.mtx.scene2d.ui.MenuCreator;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.utils.UtilsOrigin;

public class MainMenuScreenButtons {
	ButtonToggle btnSound ;
	private EmptyActorLight logo = null;
	private ButtonLight btnPlay, btnLeaderboard, btnAchievement;
	
	private Table tableButtons, tableMain;
	private MainMenuScreen mainMenuScreen;
	private SelectBox themeSelectBox;
	private SelectBoxScrollable categorySelectBox;

	private StatisticsListBox stat;

	/**
	 * Held as fields so the single instances built in the constructor are the ones setUp attaches
	 * to the category and theme boxes.
	 */
	private CategorySelectionListener categorySelectionListener;
	private ItemSelectionListener itemSelectionListener;

	public MainMenuScreenButtons(MainMenuScreen mainMenuScreen) {
		this.mainMenuScreen = mainMenuScreen;
		// Listeners must exist before setUp runs, otherwise null would be passed to addListener.
		this.categorySelectionListener = new CategorySelectionListener();
		this.itemSelectionListener = new ItemSelectionListener();
		setUp();
	}

	public void setUp() {
		tableMain = new Table();
		tableMain.setFillParent(true);
		// top() anchors the whole menu at the top of the screen; the logo row is added first, so
		// it sits above the button table.
		tableMain.top();

		tableButtons = new Table();
		
		setUpLogo();
		
		btnPlay = new ButtonLight(300, 50, Assets.img_btn_play, true);
		btnLeaderboard = new ButtonLight(60, 60, Assets.img_leaderboard, true);
		// Placed on the stage rather than in a table, near the right edge at half screen height;
		// e.g. with a ratio of 1 and a width of 800, x is 800 - 53 = 747.
		btnLeaderboard.setPosition( Gdx.graphics.getWidth() - 53 * AppSettings.getWorldSizeRatio(),  Gdx.graphics.getHeight()/2);
		mainMenuScreen.getStage().addActor(btnLeaderboard);
		
		

		btnAchievement = new ButtonLight(60, 60, Assets.img_achievement, true);
		// A negative x puts this button 7 scaled units past the left edge, mirroring the
		// leaderboard button.
		btnAchievement.setPosition( -7 * AppSettings.getWorldSizeRatio(),  Gdx.graphics.getHeight()/2);
		mainMenuScreen.getStage().addActor(btnAchievement);

		btnSound = MenuCreator.createCustomToggleButton(Assets.font_arial_narrow, Assets.img_toggle_on, Assets.img_toggle_off, false);
		
		// Initial text and toggle state are taken from the saved sound setting, so the button
		// matches the preference on every rebuild of the menu.
		if(SettingsManager.isSoundOn() == false){
			btnSound.setToggleActive(false);
			btnSound.setText("SOUND OFF", true);
		}else{
			btnSound.setToggleActive(true);
			btnSound.setText("SOUND ON", true);
		}
		
		btnSound.setTextPosXY(0, 27 * AppSettings.getWorldSizeRatio());
		btnSound.getBitMapFont().getData().setScale(0.6f * AppSettings.getWorldSizeRatio());

		btnSound.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				
				// play button sound
				mainMenuScreen.getGame().getMusicManager()
				.getAudioManager()
				.playSound(Assets.bubble_click, 1.0f);
				
				// change text & toggle button
				if (btnSound.isToggleActive() == false) {
					btnSound.setText("SOUND ON", true);
					SettingsManager.setSound(true);
				} else {
					btnSound.setText("SOUND OFF", true);
					SettingsManager.setSound(false);
				}
				btnSound.setToggleSwitch();
			}

		});

		List.ListStyle ls;
		ScrollPane.ScrollPaneStyle sps;
		SelectBoxScrollable.SelectBoxScrollableStyle sbss;

		
		sbss = new SelectBoxScrollable.SelectBoxScrollableStyle();
		sbss.background = Assets.skin.getDrawable("list-category");
		sbss.fontColor = Color.DARK_GRAY;
		sbss.font = Assets.font_arial_narrow;
		// The same font object is used by the list style and both other select box styles, so this
		// scale applies to all of them and is set again below with the same value.
		sbss.font.getData().setScale(0.6f * AppSettings.getWorldSizeRatio());

		sps = new ScrollPane.ScrollPaneStyle();
		sps.background = Assets.skin.getDrawable("bg");

		ls = new List.ListStyle();
		ls.selection = Assets.skin.getDrawable("select");
		ls.font = Assets.font_arial_narrow;
		ls.fontColorUnselected = Color.DARK_GRAY;


		// The scroll and list styles are shared by all three select boxes, so a change to either
		// affects every dropdown.
		sbss.scrollStyle = sps;
		sbss.listStyle = ls;

		// Saved category index, defaulting to 0, which the mode mapping below treats as time
		// attack.
		int categoryIndex = SettingsManager.getIntegerPrefValue("category", 0);

		categorySelectBox = new SelectBoxScrollable(CategoryManager.cat, sbss);
		categorySelectBox.setSelection(categoryIndex);
		// Attached after the saved selection is restored, so the restore is not handled by this
		// listener.
		categorySelectBox.addListener(this.categorySelectionListener);



		String[] theme = new String[] {"LIGHT", "DARK"};
		SelectBox.SelectBoxStyle sbs_theme = new SelectBox.SelectBoxStyle();
		sbs_theme.background = Assets.skin.getDrawable("list-theme");
		sbs_theme.scrollStyle = sps;
		sbs_theme.listStyle = ls;
		sbs_theme.fontColor = Color.DARK_GRAY;
		sbs_theme.font = Assets.font_arial_narrow;
		sbs_theme.font.getData().setScale(0.6f * AppSettings.getWorldSizeRatio());

		themeSelectBox = new SelectBox(sbs_theme);
		themeSelectBox.setItems(theme);
		int id = WordSearchFrench.getThemeId();
		// The theme id is used directly as the index into {"LIGHT", "DARK"}, so 0 selects LIGHT
		// and 1 selects DARK; the listener is added afterwards so this restore does not trigger a
		// reload.
		themeSelectBox.setSelectedIndex(id);
		themeSelectBox.addListener(this.itemSelectionListener);

		// ***** STATS ***
		String[] stats = getStats();
		SelectBox.SelectBoxStyle sbs_stats= new SelectBox.SelectBoxStyle();
		sbs_stats.background = Assets.skin.getDrawable("list-statistic"); 
		sbs_stats.scrollStyle = sps;
		sbs_stats.listStyle = ls;
		sbs_stats.fontColor = Color.DARK_GRAY;
		sbs_stats.font = Assets.font_arial_narrow;
		sbs_stats.font.getData().setScale(0.6f * AppSettings.getWorldSizeRatio());

		stat = new StatisticsListBox(stats, sbs_stats);

		
		// Centered origins make any scaling or rotation of these actors pivot around their middle.
		UtilsOrigin.setActorsOrigin(UtilsOrigin.Origin.CENTER, categorySelectBox, themeSelectBox, btnSound, btnPlay);
		setUpButtonListeners();

		tableButtons.add(categorySelectBox).size(250 * AppSettings.getWorldSizeRatio(), 40 * AppSettings.getWorldSizeRatio()).pad(5 * AppSettings.getWorldPositionXRatio()).row();
		tableButtons.add(themeSelectBox).size(250 * AppSettings.getWorldSizeRatio(), 40 * AppSettings.getWorldSizeRatio()).pad(5 * AppSettings.getWorldPositionXRatio()).row();

		tableButtons.add(btnSound).size(250 * AppSettings.getWorldSizeRatio(), 40 * AppSettings.getWorldSizeRatio()).pad(5 * AppSettings.getWorldPositionXRatio()).row();
		
		tableButtons.add(stat).size(250 * AppSettings.getWorldSizeRatio(), 40 * AppSettings.getWorldSizeRatio()).pad(5 * AppSettings.getWorldSizeRatio()).row();
		// The play button keeps its own constructed size and only gets padding, unlike the rows
		// above.
		tableButtons.add(btnPlay).pad(30*AppSettings.getWorldPositionXRatio()).row();

		tableMain.add(tableButtons).center();
		mainMenuScreen.getStage().addActor(tableMain);
	
	}

	/**
	 * Returns four rows for the statistics box: a header, then best time, total time and words
	 * found, each read from a Base64-encoded preference.
	 */
	private String[] getStats(){
		String best = "-- : -- : --";
		// If reading or decoding throws a RuntimeException, the placeholder time is kept.
		try{
			String old = SettingsManager.getStringPrefValue("besttime", null);
			if(old != null){
				best = Base64Coder.decodeString(old);
			}

		}catch(RuntimeException e){

		}

		String wordFound = "0";
		try{
			// No null check here; if the preference is missing and the decode throws a
			// RuntimeException, the catch keeps "0".
			wordFound = Base64Coder.decodeString(SettingsManager.getStringPrefValue("wordfound", null));
		}catch(RuntimeException e){

		}

		String total = "-- : -- : --";
		try{
			String old = SettingsManager.getStringPrefValue("totaltime", null);
			if(old != null){
				total = Base64Coder.decodeString(old);
			}

		}catch(RuntimeException e){

		}

		String[] stats= new String[]{
				"STATISTICS",
				"BEST TIME: " + best,
				"TOTAL TIME: " + total,
				"WORD FOUND: " + wordFound 
		};

		return stats;
	}


	private void setUpLogo() {
		logo = new EmptyActorLight(320, 240, true);
		logo.setTouchable(Touchable.disabled);
		logo.setTextureRegion(Assets.img_logo, true);				

		tableMain.add(logo).padTop(20 * AppSettings.getWorldSizeRatio()).padBottom(10 * AppSettings.getWorldSizeRatio());
		tableMain.row();
		
		// The top-center origin is set after the table cell is added, so transforms on the logo
		// pivot from its top edge.
		UtilsOrigin.setActorOrigin(logo, UtilsOrigin.Origin.TOP_CENTER);
		
	}

	private void setUpButtonListeners() {
		// PLAY BUTTON
		btnPlay.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The effect runs on press, before release; returning super's result keeps the
				// listener tracking the touch so clicked can fire.
				EffectManager.runGeneralButtonEffect(btnPlay);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// SelectBox
				int selectedIndex = SettingsManager.getIntegerPrefValue("category", 0);
				WordSearchFrench.MODE = WordSearchFrench.GAME_MODE.NORMAL;
				if(selectedIndex == 0){
					WordSearchFrench.MODE = WordSearchFrench.GAME_MODE.TIME_ATTACK;
				}else if(selectedIndex==1){
					WordSearchFrench.MODE = WordSearchFrench.GAME_MODE.BLITZ;
				}

				Gdx.app.log("Mode",  WordSearchFrench.MODE.toString());

				// play button sound
				mainMenuScreen.getGame().getMusicManager()
				.getAudioManager()
				.playSound(Assets.bubble_click, 1.0f);

				AbstractScreen gs = new GameScreen(mainMenuScreen.getGame(), "Game Screen");
				// The new stage is faded to fully transparent at once, so the 0.5 second fadeIn
				// below starts from invisible instead of flashing in.
				gs.getStage().addAction(Actions.fadeOut(0));

				Action actionCurrent = Actions.fadeOut(0.5f);
				Action actionNext = Actions.fadeIn(0.5f);
				
				mainMenuScreen.getGame().setScreenWithTransition(mainMenuScreen, actionCurrent, gs, actionNext, true);
			}

		});

		// LEADERBOARD BUTTON
		btnLeaderboard.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				EffectManager.runGeneralButtonEffect(btnLeaderboard);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// play button sound
				mainMenuScreen.getGame().getMusicManager()
				.getAudioManager()
				.playSound(Assets.bubble_click, 1.0f);

				// On other platforms the click only plays the sound.
				if(Gdx.app.getType() == Application.ApplicationType.Android) {
					((WordSearchFrench) mainMenuScreen.getGame()).getActionResolver().getLeaderboardGPGS();
				}
			}
		});

		// ACHIEVEMENT BUTTON
		btnAchievement.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				EffectManager.runGeneralButtonEffect(btnAchievement);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// play button sound
				mainMenuScreen.getGame().getMusicManager()
				.getAudioManager()
				.playSound(Assets.bubble_click, 1.0f);

				if(Gdx.app.getType() == Application.ApplicationType.Android) {
					((WordSearchFrench) mainMenuScreen.getGame()).getActionResolver().getAchievementsGPGS();
				}
			}
		});
	}

	public EmptyActorLight getLogo() {
		return logo;
	}
	
	/**
	 * Turns on debug outlines for every actor of the given stage.
	 */
	public void debug(Stage stage) {
		stage.setDebugAll(true);
	}


	private class CategorySelectionListener extends ChangeListener{
		@Override
		public void changed (ChangeEvent event, Actor actor) {
			// SelectBox
			int selectedIndex = ((SelectBoxScrollable)actor).getSelectionIndex();
			SettingsManager.setIntegerPrefValue("category", selectedIndex);
			WordSearchFrench.MODE = WordSearchFrench.GAME_MODE.NORMAL;
			if(selectedIndex == 0){
				WordSearchFrench.MODE = WordSearchFrench.GAME_MODE.TIME_ATTACK;
			}else if(selectedIndex==1){
				WordSearchFrench.MODE = WordSearchFrench.GAME_MODE.BLITZ;
			} 

		}
	}

	private class ItemSelectionListener extends ChangeListener{
		@Override
		public void changed (ChangeEvent event, Actor actor) {
			// Index 0 means the light theme; any other index is treated as theme 1.
			int selectedIndex = ((SelectBox)actor).getSelectedIndex();
			if(selectedIndex == 0){
				// Reloading only when the stored id differs avoids rebuilding the menu when the
				// current theme is picked again.
				if(WordSearchFrench.getThemeId()!= 0){
					WordSearchFrench.setThemeId(0);
					reload();
				}
			}else{
				if(WordSearchFrench.getThemeId()!=1){
					WordSearchFrench.setThemeId(1);
					reload();
				}
			} 
		}

		/**
		 * Builds a fresh MainMenuScreen so the whole menu is recreated under the new theme; the
		 * old screen fades out over one second while the new one, starting invisible, fades in
		 * over half a second.
		 */
		private void reload(){
			AbstractScreen mainMenu= new MainMenuScreen(mainMenuScreen.getGame(), "Main Menu");
			mainMenu.getStage().addAction(Actions.fadeOut(0));

			Action actionCurrent = Actions.fadeOut(1f);
			Action actionNext = Actions.fadeIn(0.5f);

			mainMenuScreen.getGame().setScreenWithTransition(mainMenuScreen, actionCurrent, mainMenu, actionNext, true);

			// play button sound
			mainMenuScreen.getGame().getMusicManager()
			.getAudioManager()
			.playSound(Assets.bubble_click, 1.0f);
		}
	}
}
