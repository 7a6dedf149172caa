/*
 * The game's world group. It draws the current theme's background stretched over its bounds,
 * tinted by its own colour and faded by the parent alpha, before drawing its children. The theme
 * is looked up on every frame, so a theme switch shows at once. A null background skips straight
 * to the children.
 */
package com.ralranex.game.wordsearchfrench.world;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.scene2d.AbstractWorldScene2d;
import com.ralranex.game.wordsearchfrench.WordSearchFrench;
import com.ralranex.game.wordsearchfrench.managers.GameManager;

public class World extends AbstractWorldScene2d {

	public World(GameManager gameManager, float posX, float posY, float worldWidth, float worldHeight) {
		super(posX, posY, worldWidth, worldHeight);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegion bg = WordSearchFrench.getTheme(WordSearchFrench.getThemeId()).getBackground();
		if (bg != null) {
			Color c = getColor();
			batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
			batch.draw(bg, getX(), getY(), getWidth(), getHeight());
			// Resetting to white keeps the tint off the children drawn next.
			batch.setColor(Color.WHITE);
		}
		super.draw(batch, parentAlpha);
	}
}
