// Stand-in for the MTX framework's menu helpers: makes a toggle button the size of its image.
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.settings.AppSettings;

public class MenuCreator {

    /** With DIPActive the size is scaled by the world size ratio. */
    public static ButtonToggle createCustomToggleButton(BitmapFont font, TextureRegion toggleOn, TextureRegion toggleOff,
            boolean DIPActive) {
        float ratio = DIPActive ? AppSettings.getWorldSizeRatio() : 1;
        return new ButtonToggle(font, toggleOn, toggleOff, toggleOn.getRegionWidth() * ratio,
                toggleOn.getRegionHeight() * ratio);
    }
}
