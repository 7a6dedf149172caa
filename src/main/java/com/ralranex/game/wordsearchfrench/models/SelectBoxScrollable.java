package com.ralranex.game.wordsearchfrench.models;

import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;

/**
 * A select box whose drop-down list scrolls, for long lists such as the categories.
 */
public class SelectBoxScrollable extends SelectBox<String> {

	/** background, fontColor, font, scrollStyle (the list's scroll pane) and listStyle. */
	public static class SelectBoxScrollableStyle extends SelectBox.SelectBoxStyle {
	}

	public SelectBoxScrollable(String[] items, SelectBoxScrollableStyle style) {
		super(style);
		setItems(items);
	}

	public void setSelection(int index) {
		setSelectedIndex(index);
	}

	public int getSelectionIndex() {
		return getSelectedIndex();
	}
}
