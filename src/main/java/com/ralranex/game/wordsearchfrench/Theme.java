package com.ralranex.game.wordsearchfrench;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * this class represent a theme (background, letter color and word color)
 */
public interface Theme {

    public TextureRegion getBackground();

    public Color getLetterColor();

    public Color getWordColor();

    /**
     * Hands a theme its background and colors; an implementation may ignore the call.
     */
    public void install(TextureRegion background, Color letterColor, Color wordColor);

}
