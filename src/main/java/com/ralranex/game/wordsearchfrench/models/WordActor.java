/*
 * The label for one word to find. found marks it solved, and setColor(r, g, b) tints it at full
 * opacity, such as with a highlighter's colour.
 */
package com.ralranex.game.wordsearchfrench.models;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralranex.game.wordsearchfrench.assets.Assets;

public class WordActor extends Label {

	public boolean found;
	// "r1,c1-r2,c2": first and last cell, set by Grid.fill
	public String grid;

	public WordActor(String word) {
		super(word, new LabelStyle(Assets.font_arial, Color.WHITE));
	}

	public void setColor(float r, float g, float b) {
		setColor(r, g, b, 1);
	}
}
