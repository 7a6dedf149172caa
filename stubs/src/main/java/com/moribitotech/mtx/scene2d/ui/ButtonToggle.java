// Stand-in for the MTX framework's toggle button: draws the on or off image with a text over it.
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class ButtonToggle extends Actor {

    private final BitmapFont font;
    private final TextureRegion toggleOn, toggleOff;
    private boolean toggleActive;
    private String text = "";
    private boolean textCentred;
    private float textPosX, textPosY;

    public ButtonToggle(BitmapFont font, TextureRegion toggleOn, TextureRegion toggleOff, float width, float height) {
        this.font = font;
        this.toggleOn = toggleOn;
        this.toggleOff = toggleOff;
        setSize(width, height);
    }

    public boolean isToggleActive() {
        return toggleActive;
    }

    public void setToggleActive(boolean toggleActive) {
        this.toggleActive = toggleActive;
    }

    public void setToggleSwitch() {
        toggleActive = !toggleActive;
    }

    public void setText(String text, boolean centred) {
        this.text = text;
        this.textCentred = centred;
    }

    public String getText() {
        return text;
    }

    public void setTextPosXY(float x, float y) {
        textPosX = x;
        textPosY = y;
    }

    public BitmapFont getBitMapFont() {
        return font;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        batch.draw(toggleActive ? toggleOn : toggleOff, getX(), getY(), getWidth(), getHeight());
        font.setColor(0.2f, 0.2f, 0.2f, c.a * parentAlpha);
        font.draw(batch, text, getX() + textPosX, getY() + textPosY, getWidth(), textCentred ? Align.center : Align.left, false);
    }
}
