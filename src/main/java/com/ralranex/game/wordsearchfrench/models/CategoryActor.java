/*
 * A table row holding the category icon and a label with the subject in the given colour, with the
 * icon sized to the world ratio.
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

public class CategoryActor extends Table {

	public CategoryActor(GameScreen screen, String subject, Color color) {
		// 30 units at the base world size. At a ratio of 2 the icon is 60 by 60, with a gap of
		// 60/6 = 10.
		float s = 30 * AppSettings.getWorldSizeRatio();
		add(new Image(Assets.img_category)).size(s, s).padRight(s / 6);
		add(new Label(subject, new LabelStyle(Assets.font_arial, color)));
	}
}
