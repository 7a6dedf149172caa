/*
 * A clock icon next to an hh:mm:ss label that shows the screen's elapsed seconds on each frame
 * unless isStop is set. getTime returns the text last shown, so it keeps the value from the moment
 * isStop was set.
 */
package com.ralranex.game.wordsearchfrench.models;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.moribitotech.mtx.settings.AppSettings;
import com.ralranex.game.wordsearchfrench.assets.Assets;
import com.ralranex.game.wordsearchfrench.screens.GameScreen;

public class TimerActor extends Table {

	public boolean isStop;
	private final GameScreen screen;
	private final Label label;

	public TimerActor(GameScreen screen, Color color) {
		this.screen = screen;
		float s = 30 * AppSettings.getWorldSizeRatio();
		add(new Image(Assets.img_timer)).size(s, s).padRight(s / 6);
		add(label = new Label("00:00:00", new LabelStyle(Assets.font_arial, color)));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!isStop) {
			long t = screen.getSecondsTime();
			// For example, 3725 s gives 01:02:05. Hours never wrap, so 100 hours shows as 100.
			label.setText(pad(t / 3600) + ":" + pad(t / 60 % 60) + ":" + pad(t % 60));
		}
	}

	private static String pad(long v) {
		// Pads only single digits with a leading zero.
		return v < 10 ? "0" + v : "" + v;
	}

	public String getTime() {
		return label.getText().toString();
	}
}
