package com.ralranex.game.wordsearchfrench.models;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/**
 * A select box whose face always reads the first entry (the title); the other entries are shown
 * in its list.
 */
public class StatisticsListBox extends SelectBox<String> {

	public StatisticsListBox(String[] stats, SelectBoxStyle style) {
		super(style);
		setItems(stats);
		addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				setSelectedIndex(0);
			}
		});
	}
}
