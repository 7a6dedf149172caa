/*
 * A 10-second countdown bar that shrinks as time runs out and calls the listener's TimeOut once
 * when it reaches zero. It counts only while the screen's game manager reports GAME_RUNNING and
 * stays frozen in any other state. reload restores the full 10 seconds.
 */
package com.ralranex.game.wordsearchfrench.models;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.game.GameState;
import com.moribitotech.mtx.settings.AppSettings;
import com.ralranex.game.wordsearchfrench.assets.Assets;
import com.ralranex.game.wordsearchfrench.interfaces.TimeoutListener;
import com.ralranex.game.wordsearchfrench.managers.GameManager;
import com.ralranex.game.wordsearchfrench.screens.GameScreen;

public class LoadingActor extends Actor {

	private static final float TIME = 10;
	private final GameScreen screen;
	private final TimeoutListener listener;
	private float left = TIME;

	public LoadingActor(GameScreen screen, TimeoutListener listener) {
		this.screen = screen;
		this.listener = listener;
		// a plain Actor's size is its preferred size in a Table cell
		setSize(480 * AppSettings.getWorldSizeRatio(), 10 * AppSettings.getWorldSizeRatio());
	}

	public void reload() {
		left = TIME;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		GameManager gm = screen.gameManager;
		// left > 0 stops all counting after the timeout until reload. gm may still be null before
		// the screen sets it.
		if (left > 0 && gm != null && gm.getGameState() == GameState.GAME_RUNNING) {
			left -= delta;
			if (left <= 0) {
				left = 0;
				listener.TimeOut();
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1, .5f, 0, getColor().a * parentAlpha);
		// The width follows left/TIME, so with 2.5 s left the bar is a quarter of its full width.
		batch.draw(Assets.img_pixel, getX(), getY(), getWidth() * left / TIME, getHeight());
		batch.setColor(Color.WHITE);
	}
}
