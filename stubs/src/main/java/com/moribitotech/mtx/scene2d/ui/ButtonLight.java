// Stand-in for the MTX framework's light button: an image of the given size that takes clicks.
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.moribitotech.mtx.settings.AppSettings;

public class ButtonLight extends Image {

    /** With DIPActive the size is scaled by the world size ratio. */
    public ButtonLight(float width, float height, TextureRegion textureRegion, boolean DIPActive) {
        super(textureRegion);
        float ratio = DIPActive ? AppSettings.getWorldSizeRatio() : 1;
        setSize(width * ratio, height * ratio);
    }
}
