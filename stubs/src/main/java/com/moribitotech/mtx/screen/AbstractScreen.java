// Stand-in for the MTX framework's screen base: a stage, a clear colour, an optional background,
// the seconds the screen has been shown, and the back key.
package com.moribitotech.mtx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.moribitotech.mtx.game.AbstractGame;

public abstract class AbstractScreen implements Screen {

    private final AbstractGame game;
    private final String screenName;
    private final Stage stage = new Stage();
    private final Color clearColor = new Color(0, 0, 0, 1);
    private float secondsTime;

    public AbstractScreen(AbstractGame game, String screenName) {
        this.game = game;
        this.screenName = screenName;
    }

    @Override
    public void render(float delta) {
        secondsTime += delta;
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    public void setOpenGLClearColor(float r, float g, float b, float a) {
        clearColor.set(r, g, b, a);
    }

    /** Adds the region as a full-screen image behind the actors added after it. */
    public void setBackgroundTexture(TextureRegion region) {
        Image background = new Image(region);
        background.setFillParent(true);
        background.setTouchable(Touchable.disabled);
        stage.addActor(background);
    }

    public void setBackButtonActive(boolean active) {
        Gdx.input.setCatchKey(Input.Keys.BACK, active);
        if (active) {
            stage.addListener(new InputListener() {
                @Override
                public boolean keyDown(InputEvent event, int keycode) {
                    if (keycode == Input.Keys.BACK) {
                        keyBackPressed();
                    }
                    return false;
                }
            });
        }
    }

    public void keyBackPressed() {
        Gdx.app.log(screenName, "back key");
    }

    /** Whole seconds since the screen was made. */
    public long getSecondsTime() {
        return (long) secondsTime;
    }

    public void setSecondsTime(long seconds) {
        secondsTime = seconds;
    }

    public Stage getStage() {
        return stage;
    }

    public AbstractGame getGame() {
        return game;
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
