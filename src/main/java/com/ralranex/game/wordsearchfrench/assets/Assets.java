/*
 * Loads and holds the game's shared graphics, fonts, skin and sounds in static fields that any
 * screen can read directly. loadAll is the entry point: it first drops the cached skin and atlas
 * references, then fills each group in turn. Images come from one packed atlas that getAtlas
 * creates on first use, so loadImages depends on that lazy creation rather than on
 * loadTextureAtlas. Callers must run loadAll before reading any field, or they will see null.
 */
package com.ralranex.game.wordsearchfrench.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.moribitotech.mtx.asset.AbstractAssets;
import com.moribitotech.mtx.interfaces.IAssets;

public class Assets extends AbstractAssets implements IAssets {

	public static TextureRegion img_bg_dark;
	public static TextureRegion img_bg_light;
	
	public static TextureRegion img_timer;
	public static TextureRegion img_category;
	public static TextureRegion img_logo;
	public static TextureRegion img_btn_play;
	public static TextureRegion img_pixel;
	public static TextureRegion img_achievement;
	public static TextureRegion img_leaderboard;
	public static TextureRegion img_toggle_on;
	public static TextureRegion img_toggle_off;
	
	
	public static BitmapFont font;
	public static BitmapFont font_arial;
	public static BitmapFont font_arial_narrow;
	
	public static Sound bubble_click;
	public static Sound bubble_touch;
	public static Sound bubble_found;

	/**
	 * Atlas pack and skin JSON paths are resolved as internal files, meaning they are read from
	 * the bundled assets.
	 */
	private static final String FILE_IMAGE_ATLAS = "gfx/atlas.pack";
	private static final String FILE_UI_SKIN = "skin/uiskin.json";
	
	
	public static Texture loadTexture( String file )
	{
		return new Texture( Gdx.files.internal( file ) );
	}
	
	public static TextureAtlas imageAtlas;
	
	public static Skin skin;
	
	/**
	 * Creates the atlas only while the cached reference is null, so repeated calls share one
	 * instance until relaseResources clears it.
	 */
	public static TextureAtlas getAtlas()
	{
		if(imageAtlas == null) { 
			imageAtlas = new TextureAtlas( Gdx.files.internal( FILE_IMAGE_ATLAS ) );
		}
		return imageAtlas;
	}
	
		
	/**
	 * Only nulls the references so that the next loadSkin and getAtlas calls build fresh instances
	 * from disk.
	 */
	private static void relaseResources() {
		skin = null;
		imageAtlas = null;
	}
	
	@Override
	public void loadAll() {
		// Clearing must come first, because both loadSkin and getAtlas skip loading when their
		// field is already set.
		relaseResources();
		loadSkin();
		loadImages();
		loadFonts();
		loadAnimations();
		loadSoundsAndMusics();
	}

	@Override
	public void loadSkin() {
		if(skin == null) { 
			FileHandle skinFile = Gdx.files.internal( FILE_UI_SKIN );
			skin = new Skin(skinFile);
		}
	}

	
	/**
	 * The atlas is created on demand by getAtlas instead of here.
	 */
	@Override
	public void loadTextureAtlas() {
	}
	
	
	@Override
	public void loadImages() {
		// Each region name must match an entry in the pack file, because TextureAtlas.findRegion
		// returns null for an unknown name.
		img_bg_light = getAtlas().findRegion("game_bg_light");
		img_bg_dark = getAtlas().findRegion("game_bg_dark");
		img_btn_play = getAtlas().findRegion("bttn-new-game");
		img_pixel = getAtlas().findRegion("pixel");
		
		img_timer = getAtlas().findRegion("timer");
		img_category = getAtlas().findRegion("category");
		img_logo = getAtlas().findRegion("logo");
		
		img_toggle_off = getAtlas().findRegion("toggle-off");
		img_toggle_on = getAtlas().findRegion("toggle-on");
		
		img_leaderboard = getAtlas().findRegion("leaderboard");
		img_achievement = getAtlas().findRegion("achievement");
		
	}

	
	@Override
	public void loadFonts() {
		
		// Linear filtering on each font's page texture keeps glyphs smooth when text is drawn
		// scaled.
		font = new BitmapFont( Gdx.files.internal( "font/default.fnt" ),false );
		font.getRegion().getTexture().setFilter( TextureFilter.Linear, TextureFilter.Linear );
		
		
		font_arial = new BitmapFont( Gdx.files.internal( "font/arial.fnt" ), Gdx.files.internal( "font/arial.png" ), false );
		font_arial.getRegion().getTexture().setFilter( TextureFilter.Linear, TextureFilter.Linear );
		
		font_arial_narrow = new BitmapFont( Gdx.files.internal( "font/arial-narrow.fnt" ), Gdx.files.internal( "font/arial-narrow.png" ), false );
		font_arial_narrow.getRegion().getTexture().setFilter( TextureFilter.Linear, TextureFilter.Linear );
		
	}
	
	@Override
	public void loadAnimations() {
		
	}

	@Override
	public void loadSoundsAndMusics() {
		// All three effects are loaded as Sound, which holds the whole clip in memory for short,
		// repeatable playback.
		FileHandle soundFile = Gdx.files.internal( "mfx/bubble.mp3" );
		bubble_click =  Gdx.audio.newSound( soundFile );
		
		bubble_found =  Gdx.audio.newSound(  Gdx.files.internal( "mfx/found.ogg" ) );
		bubble_touch =  Gdx.audio.newSound(  Gdx.files.internal( "mfx/touch.ogg" ) );
		
	}

}
