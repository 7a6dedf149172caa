/*
 * A grid-cell label that keeps its column and row for selection checks.
 */
package com.ralranex.game.wordsearchfrench.models;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class Letter extends Label {

	public final int col, row;

	public Letter(String text, LabelStyle style, int col, int row) {
		super(text, style);
		this.col = col;
		this.row = row;
	}
}
