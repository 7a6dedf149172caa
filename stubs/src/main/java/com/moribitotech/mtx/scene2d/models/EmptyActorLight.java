// Stand-in for the MTX framework's light actor: draws one texture region over its bounds.
package com.moribitotech.mtx.scene2d.models;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.settings.AppSettings;

public class EmptyActorLight extends Actor {

    private TextureRegion textureRegion;
    private boolean textureRegionActive;

    /** With DIPActive the size is scaled by the world size ratio. */
    public EmptyActorLight(float width, float height, boolean DIPActive) {
        float ratio = DIPActive ? AppSettings.getWorldSizeRatio() : 1;
        setSize(width * ratio, height * ratio);
    }

    public void setTextureRegion(TextureRegion textureRegion, boolean textureRegionActive) {
        this.textureRegion = textureRegion;
        this.textureRegionActive = textureRegionActive;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (textureRegionActive && textureRegion != null) {
            Color c = getColor();
            batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
            batch.draw(textureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
                    getScaleY(), getRotation());
        }
    }
}
