/*
 * A fixed-size label with empty text in the current theme's word colour, optionally centred. The
 * colour is read only when it is built.
 */
package com.ralranex.game.wordsearchfrench.models;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralranex.game.wordsearchfrench.WordSearchFrench;

public class Text extends Label {

	public Text(BitmapFont font, float width, float height, boolean center) {
		super("", new LabelStyle(font, Color.WHITE));
		setSize(width, height);
		setColor(WordSearchFrench.getTheme(WordSearchFrench.getThemeId()).getWordColor());
		if (center)
			setAlignment(Align.center);
	}
}
