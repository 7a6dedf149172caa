/*
 * Runs one word-search round on an 11 by 11 letter grid. The constructor loads the chosen
 * category's word file, builds the grid and lays out the header, the grid table and the word
 * display. Touch input on the table drives setLetter and checkSelection. Each found word updates
 * the counter and attaches a fresh HighlightActor, and when every word is found checkIsGameover
 * stores best time, total time and words found as Base64 preference strings. In TIME_ATTACK mode a
 * LoadingActor calls back TimeOut, which ends the round.
 */
package com.ralranex.game.wordsearchfrench.world;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.StreamUtils;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.ralranex.game.wordsearchfrench.WordSearchFrench;
import com.ralranex.game.wordsearchfrench.WordSearchFrench.GAME_MODE;
import com.ralranex.game.wordsearchfrench.assets.Assets;
import com.ralranex.game.wordsearchfrench.interfaces.TimeoutListener;
import com.ralranex.game.wordsearchfrench.managers.CategoryManager;
import com.ralranex.game.wordsearchfrench.managers.EffectManager;
import com.ralranex.game.wordsearchfrench.managers.GameManager;
import com.ralranex.game.wordsearchfrench.models.CategoryActor;
import com.ralranex.game.wordsearchfrench.models.Grid;
import com.ralranex.game.wordsearchfrench.models.HighlightActor;
import com.ralranex.game.wordsearchfrench.models.Letter;
import com.ralranex.game.wordsearchfrench.models.LoadingActor;
import com.ralranex.game.wordsearchfrench.models.Text;
import com.ralranex.game.wordsearchfrench.models.TimerActor;
import com.ralranex.game.wordsearchfrench.models.WordActor;
import com.ralranex.game.wordsearchfrench.screens.GameScreen;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.AbstractWorldScene2d;
import com.moribitotech.mtx.scene2d.effects.EffectCreator;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.utils.UtilsOrigin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class WorldGridLayer extends AbstractWorldScene2d implements TimeoutListener{

	/**
	 * Static and shared across instances; each constructor call replaces the list, so other code
	 * reading it sees the most recent round.
	 */
	public static Random rand = new Random();
	public static ArrayList <WordActor> words;
	Grid grid;
	/**
	 * Becomes true on touchDown or touchDragged and false on touchUp; setLetter uses it to tell
	 * the first touched letter from later ones.
	 */
	public boolean isDrawing = false;

	int rows = 11;
	int cols = 11;
	/**
	 * Logical cell size; the table multiplies it by the world size ratio, so 11 cells of 40 fill
	 * 440 of the 480-unit-wide table.
	 */
	int size = 40; // cell of grid size

	public GameManager gameManager;
	private HighlightActor highlighter;
	private Letter lastLetter;
	private Letter startingLetter;
	private WordActor currentWord;
	/**
	 * Index into the shuffled words for the single-word modes; it starts at 0 and moves up one per
	 * found word.
	 */
	private int currentWordId;
	private TimerActor timer;
	private Text wordCount;
	/**
	 * Category index read from preferences, reused at game over to pick the category name for the
	 * logged event.
	 */
	private int fileId;
	private CategoryActor cat;
	public String subjText;
	/**
	 * Only created in TIME_ATTACK mode, so a null value also marks every other mode.
	 */
	LoadingActor ld;


	public WorldGridLayer(final GameManager gameManager, float posX, float posY, float worldWidth, final float worldHeight){
		super(posX, posY, worldWidth, worldHeight);

		this.gameManager = gameManager;
		words = new ArrayList<WordActor>();
		setupGrid();
		// Layout needs words and subjText, so it must come after setupGrid.
		drawGameDisplay();
		
		if(WordSearchFrench.MODE == GAME_MODE.TIME_ATTACK){
			if(SettingsManager.getBooleanPrefValue("time-attack-tip",true)){
				float delay = .5f; 

				Timer.schedule(new Task(){
				    @Override
				    public void run() {
				            // Pauses the game before the dialog shows so the clock does not run
				            // while the tip is up; the task runs 0.5 s after construction.
				            gameManager.setGameState(GameState.GAME_PAUSED);
				    		((WordSearchFrench)gameManager.getScreen().getGame()).getActionResolver().showTipsDialog(gameManager, "You have exactly 10 sec for each word. Good Luck!");

				    }
				}, delay);
			}
		}
		
	}


	private void setupGrid() {
		
		words.clear();
		
		// Missing preference falls back to category 0, which must be a valid index into
		// CategoryManager.file.
		fileId = SettingsManager.getIntegerPrefValue("category", 0);
		String filename =   CategoryManager.file[fileId];

		FileHandle handle = Gdx.files.internal("data/"+filename);

		subjText = "";	
		
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = Assets.font_arial;     

		InputStream in = handle.read();
		try {
			BufferedReader buf = new BufferedReader(new InputStreamReader(in));
			String s = null;
			// A line starting with '#' sets the subject (a later one replaces an earlier one);
			// every other non-empty line becomes a word, so blank lines are skipped.
			while ((s = buf.readLine()) != null) {
				if (s.startsWith("#")) {
					subjText =  s.substring(1);
				} else if (s.length() > 0)
					words.add(new WordActor(s));
			}
		} catch (IOException e) {
		} finally {
			StreamUtils.closeQuietly(in);
		}

		// In the BLITZ, ONLINE and TIME_ATTACK modes the header shows the mode name instead of the
		// file's subject.
		if(WordSearchFrench.MODE == GAME_MODE.BLITZ)
			subjText = "BLITZ";
		
		if(WordSearchFrench.MODE == GAME_MODE.ONLINE)
			subjText = "Online";
		
		if(WordSearchFrench.MODE == GAME_MODE.TIME_ATTACK)
			subjText = "Time Attack";
		
		// The shuffled order is also the order in which single-word modes present words.
		Collections.shuffle(words);
		grid = new Grid(rows,cols, size);
		grid.clear();
		grid.fill();
	}

	private void drawGameDisplay(){

		int id = WordSearchFrench.getThemeId();
		Color color = WordSearchFrench.getTheme(id).getWordColor();
		cat = new CategoryActor(((GameScreen)gameManager.getScreen()) , subjText, color);
		timer = new TimerActor(((GameScreen)gameManager.getScreen()), color);
		
		wordCount = new Text(Assets.font_arial, 160, 30, true);
		wordCount.setText("0/"+words.size());
		
		if(WordSearchFrench.MODE == GAME_MODE.TIME_ATTACK){
			Table loader = new Table();
			loader.setSize(  480 * AppSettings.getWorldSizeRatio(),
					10 * AppSettings.getWorldSizeRatio());
			loader.setPosition(0, AppSettings.SCREEN_H - loader.getHeight());
			ld = new LoadingActor(((GameScreen)gameManager.getScreen()), this);
			loader.add(ld).fill();
			this.addActor(loader);
		}
		
		Table header = new Table();
		header.setSize(  480 * AppSettings.getWorldSizeRatio(),
				30 * AppSettings.getWorldSizeRatio());
		header.setPosition(0, AppSettings.SCREEN_H - header.getHeight() - 10 * AppSettings.getWorldSizeRatio());
		header.add(cat).expand().left();
		header.add(wordCount).expand().center();
		header.add(timer).expand().right();
		this.addActor(header);
		
		// Setup Table
		final Table table = new Table();
		table.setSize(  480 * AppSettings.getWorldSizeRatio(),
				480 * AppSettings.getWorldSizeRatio() );

		table.setPosition(0, AppSettings.SCREEN_H - table.getHeight() - header.getHeight()-5*AppSettings.getWorldSizeRatio());

		// Setup Grid with table
		color = WordSearchFrench.getTheme(id).getLetterColor();
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = Assets.font;
		// This scales the shared Assets.font object itself, so the new scale also applies anywhere
		// else that font is used.
		style.font.getData().setScale(.4f * AppSettings.getWorldSizeRatio());
		for(int i =0 ; i <rows; i++ ){
			for(int j =0; j < cols; j++){   
				// Letter gets column j then row i, the reverse of the grid.getLetter(i, j) order.
				Letter l = new Letter(String.valueOf(grid.getLetter(i, j)), style, j, i);
				l.setColor(color);
				l.setAlignment(Align.center, Align.center);
				table.add(l).size( size * AppSettings.getWorldSizeRatio(),
						size * AppSettings.getWorldSizeRatio()).align(Align.center);
			}
			table.row();
		}
		this.addActor(table);

		table.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// hit searches the table's children at the touch point; the cast assumes only
				// Letter actors are hit inside the table, and a null return means the touch fell
				// between cells.
				Letter l = (Letter) table.hit(x, y, true);
				if(l !=null){
				// Called while isDrawing is still false, so this letter becomes startingLetter.
				setLetter(l);
				if(highlighter==null)
					addHighlighter();
				highlighter.reset();
				isDrawing = true;
				}
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				isDrawing = true;
				Letter l = (Letter) table.hit(x, y, true);
				if(l !=null)
					setLetter(l);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Checks before the letters are cleared, because checkSelection needs both ends of
				// the drag.
				checkSelection();
				isDrawing = false;
				startingLetter = null;
				lastLetter = null;
			}

		});
		
		addHighlighter();
		
		if(WordSearchFrench.MODE == GAME_MODE.NORMAL){
			
			// Works out rows for three words per row, e.g. 10 words gives ceil(1000/300) = 4 rows
			// of 20 units.
			int r = (int) Math.ceil( (words.size()*100f) / 300f  );
			Table list = new Table();
			list.setSize(  480 * AppSettings.getWorldSizeRatio(),
					r*20 * AppSettings.getWorldSizeRatio());
			float margin = 0;
			if (AppSettings.SCREEN_H  < 400)
				margin = 10 * AppSettings.getWorldSizeRatio();

			
			list.setPosition(0, AppSettings.SCREEN_H - table.getHeight() - list.getHeight() - header.getHeight() + margin);
			int count = 0;
			for(int i =0; i<words.size(); i++){
				color = WordSearchFrench.getTheme(id).getWordColor();
				WordActor wa = words.get(i);
				if(wa!=null){
				wa.setColor(color);
				list.add(wa).size(160 * AppSettings.getWorldSizeRatio(), 20 * AppSettings.getWorldSizeRatio()).center();
				}
				
				count++;
				// Starts a new row after every third word.
				if(count==3){
				list.row();
				count=0;
				}
			}
			list.setTouchable(Touchable.disabled);
			this.addActor(list);
		}else if(WordSearchFrench.MODE == GAME_MODE.BLITZ || WordSearchFrench.MODE == GAME_MODE.ONLINE || WordSearchFrench.MODE == GAME_MODE.TIME_ATTACK){
			
			float margin = 50 * AppSettings.getWorldSizeRatio();

			color = WordSearchFrench.getTheme(id).getWordColor();
			// Only one word is shown at a time; it starts just off the left edge at x = -width,
			// and the entry effect runs from there.
			currentWord = words.get(currentWordId);
			if(currentWord !=null)
				currentWord.setColor(color);
			UtilsOrigin.setActorOrigin(currentWord, UtilsOrigin.Origin.CENTER);
			currentWord.setPosition( -currentWord.getWidth(), AppSettings.SCREEN_H - table.getHeight() - header.getHeight() - margin);
			EffectManager.runWordEntryEffect(currentWord);

			this.addActor(currentWord);
		}

	}


	public void setLetter (Letter selectedLetter) {
		// The first letter of a drag only sets the anchor; later letters redraw the highlight from
		// that anchor.
		if (isDrawing == false)
			startingLetter = selectedLetter;
		else if (selectedLetter != lastLetter
				&& selectedLetter != startingLetter
				&& startingLetter != null
				&& selectedLetter != null) {
			// lastLetter moves only when the highlighter accepts the line from start to this
			// letter, so a rejected letter leaves the last accepted end in place.
			if ( highlighter.drawHighlighter( 
					startingLetter,
					selectedLetter)) {
				lastLetter = selectedLetter;
			}
		}
	}

	private int getWordFoundCount() {
		int count = 0;
		for(int i=0; i<words.size(); i++){
			WordActor wa = words.get(i);
			if(wa.found)
				count++;
		}
		return count;
	}


	public void checkSelection() {
		// A tap without a drag leaves lastLetter null, so it ends here without checking or
		// resetting.
		if(lastLetter == null || startingLetter == null)
			return;
		WordActor word;
		// Single-word modes pass currentWord so that only the word on display can match.
		if(WordSearchFrench.MODE == GAME_MODE.BLITZ || WordSearchFrench.MODE == GAME_MODE.ONLINE || WordSearchFrench.MODE == GAME_MODE.TIME_ATTACK)
			word = grid.checkSelection(startingLetter,lastLetter, currentWord);
		else
			word = grid.checkSelection(startingLetter,lastLetter);

		if(word !=null){	     	
			Gdx.app.log("InputLog","word found ! "+word.grid.toString());
			// The used highlighter stays on screen to mark the word, and addHighlighter below
			// creates a new one for the next drag.
			highlighter.isUsed = true;
			word.found = true;
			word.setColor(highlighter.r, highlighter.g, highlighter.b);
			wordCount.setText(getWordFoundCount()+"/"+words.size());
			if(WordSearchFrench.MODE == GAME_MODE.TIME_ATTACK)
				ld.reload();
			highlighter.clearActions();
			EffectCreator.create_SHK(highlighter, highlighter.getRotation()+10, 0, .1f, null, true);
			addHighlighter();
			this.gameManager.getScreen().getGame().getMusicManager().getAudioManager().playSound(Assets.bubble_found, 1.0f);
			// Runs before currentWordId moves on, so finding the last word ends the round and no
			// further word is shown.
			checkIsGameover();
			
			if(WordSearchFrench.MODE == GAME_MODE.BLITZ || WordSearchFrench.MODE == GAME_MODE.ONLINE || WordSearchFrench.MODE == GAME_MODE.TIME_ATTACK)
			{
			
				
				currentWordId++;
				// Past the last index no new word is added, and the found word stays on screen.
				if(currentWordId<words.size()){
					
					
					// get current position before removing actor
					currentWord.remove();
					// Width and y are taken from the outgoing word before currentWord is
					// reassigned, so the next word enters on the same line.
					float x = -currentWord.getWidth();
					float y = currentWord.getY();
					currentWord = words.get(currentWordId);
					UtilsOrigin.setActorOrigin(currentWord, UtilsOrigin.Origin.CENTER);
					currentWord.setPosition( x, y );
					this.addActor(currentWord);
					EffectManager.runWordEntryEffect(currentWord);
				}
			}
		}else{
			highlighter.reset();
		}	
	}

	private void addHighlighter() {
		highlighter = new HighlightActor();
		highlighter.setTouchable(Touchable.disabled);
		this.addActor(highlighter);
	}

	private void checkIsGameover() {
		if(isGameover()){
			
				// Stops the clock first so that every later timer.getTime() read gives the same
				// final time.
				timer.isStop = true;
				gameManager.setGameState(GameState.GAME_OVER);
				String theme = "Light";
				int id = WordSearchFrench.getThemeId();
				if(id ==1)
					theme = "Dark";
				((WordSearchFrench)gameManager.getScreen().getGame()).getActionResolver().LogEvent("Gameover", theme, CategoryManager.cat[fileId] ,(long) getSecond(timer.getTime()) );
				
				float delay = .5f; 

				Timer.schedule(new Task(){
				    @Override
				    public void run() {
				    	// Check best time
				    	int time = getSecond(timer.getTime());
				    	// Stored values are Base64-encoded "hh:mm:ss" strings, and best time keeps
				    	// the smaller number of seconds.
				    	String oldTimeStr = SettingsManager.getStringPrefValue("besttime", null);
				    	String bestTime;
				    	if(oldTimeStr !=null){
				    		int old = getSecond(Base64Coder.decodeString(oldTimeStr));
				    		if(time < old )  // if actual time is less than old time
				    			bestTime = timer.getTime();
				    		else
				    			bestTime = Base64Coder.decodeString(oldTimeStr);
				    	}else{
				    		bestTime = timer.getTime();
				    		
				    	}  	
				    	SettingsManager.setStringPrefValue("besttime", Base64Coder.encodeString(bestTime));
				    		
				    	
				    	// Check total time
				    	String total = SettingsManager.getStringPrefValue("totaltime", null);
				    	if(total != null){
				    		// Adds the stored total and this round in seconds, e.g. "00:01:30"
				    		// plus "00:00:45" gives 135 s, which becomes "00:02:15".
				    		long totalSeconds = getSecond(Base64Coder.decodeString(total)) + getSecond(timer.getTime());
				    		total = getTimeString(totalSeconds);
				    	}else{
				    		total = timer.getTime();
				    	}
				    	SettingsManager.setStringPrefValue("totaltime", Base64Coder.encodeString(total));
				    	
				    	String wordFound = "0";
				    	// If reading or decoding throws a RuntimeException, the count starts from
				    	// "0".
				    	try{
				    		 wordFound = Base64Coder.decodeString(SettingsManager.getStringPrefValue("wordfound", null));
				    	}catch (RuntimeException t){}
				    	
				    	// Adds words.size() because the game only ends once every word is found.
				    	int val = words.size()+Integer.valueOf(wordFound);
				    	SettingsManager.setStringPrefValue("wordfound", Base64Coder.encodeString( String.valueOf(val)) );
				    	
				    	
				    	if (Gdx.app.getType() ==  ApplicationType.Android){
				    		// Score is the round time in seconds times 1000, e.g. 95 s gives
				    		// 95000.
				    		int score = 1000 * time;
				    		((WordSearchFrench)gameManager.getScreen().getGame()).getActionResolver().submitScoreGPGS(score);
				    		((WordSearchFrench)gameManager.getScreen().getGame()).getActionResolver().unlockAchievementGPGS(words.size());
				    		((WordSearchFrench)gameManager.getScreen().getGame()).getActionResolver().submitTotalWordsFoundGPGS(val);
				    		StringBuffer strBuff = new StringBuffer();
				    		
				    		strBuff.append("Bon travail ! ");
				    		strBuff.append("You have found all the hidden words in ");
				    		strBuff.append(timer.getTime());
				    		strBuff.append(". ");
				    		strBuff.append("Your current best time is ");
				    		strBuff.append(bestTime);
				    		strBuff.append(".");

				    		// The buffer is cleared and reused for the second, shareable message,
				    		// which also carries the best time.
				    		String msg = strBuff.toString();
				    		strBuff.delete( 0 , strBuff.length() );

				    		strBuff.append("I've solved a word search puzzle in French and ");
				    		strBuff.append("my best time is ");
				    		strBuff.append(bestTime);
				    		strBuff.append(".");
				    		strBuff.append("Try it now and see if you can beat me!");
				    		strBuff.append(" ");
				    		strBuff.append("https://play.google.com/store/apps/details?id=com.ralranex.game.wordsearchfrench");

				    		String tweet = strBuff.toString();
				    		
				    		((WordSearchFrench)gameManager.getScreen().getGame()).getActionResolver().showGameoverDialog(gameManager, msg, tweet);
				    	}
				    }
				}, delay);   // wait .5 second
		}
	}
	
	/**
	 * Expects exactly three colon-separated integer fields, e.g. "01:02:03" gives 3600 + 120 + 3 =
	 * 3723; fewer fields throw.
	 */
	private int getSecond(String time){
		String sec[] = time.split(":"); 
		return Integer.valueOf( sec[0] ) *60 * 60 + Integer.valueOf( sec[1] ) *60 +  Integer.valueOf( sec[2] );
	}

	 private String getTimeString(long secondsTime) {
		   int seconds = (int) (secondsTime % 60);
		   int minutes = (int) ((secondsTime / 60) % 60);
		   // Hours wrap at 24, e.g. 90061 s formats as "01:01:01".
		   int hours = (int) ((secondsTime / 3600) % 24);

		   // pad with "0"
		   String secondsStr = (seconds < 10 ? "0" : "") + seconds;
		   String minutesStr = (minutes < 10 ? "0" : "") + minutes;
		   String hoursStr = (hours < 10 ? "0" : "") + hours;

		   // format time string
		   return hoursStr + ":" + minutesStr + ":" + secondsStr;
		 }
	private boolean isGameover(){
		// Returns true for an empty list, because the loop finds no unfound word.
		for(int i=0; i<words.size(); i++){
			WordActor wa = words.get(i);
			if(!wa.found)
				return false;
		}
		return true;
	}


	@Override
	public void TimeOut() {
		// ld is only set in TIME_ATTACK mode, so a timeout has no effect in any other mode.
		if(ld!=null){
			timer.isStop = true;
			gameManager.setGameState(GameState.GAME_OVER);
			float delay = .35f; 
			Timer.schedule(new Task(){
			    @Override
			    public void run() {
				// The try-again dialog only shows on Android, but the state is set to GAME_OVER on
				// every platform.
				if(Gdx.app.getType() == ApplicationType.Android){
					((WordSearchFrench)gameManager.getScreen().getGame()).getActionResolver().showTryAgainDialog(gameManager);
				}
			    }
			}, delay);
		}
	}



}
