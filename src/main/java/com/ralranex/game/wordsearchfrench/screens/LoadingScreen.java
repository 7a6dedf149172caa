/*
 * Shows a centred splash image while the game's asset manager loads, then fades to the main menu.
 * The base constructor calls setUpLoading, which builds the image from its own atlas and sets a
 * one second minimum display time. render polls the loader every frame and switches screens once
 * loading has finished and that time has passed. dispose releases the atlas.
 */
package com.ralranex.game.wordsearchfrench.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.screen.AbstractScreenLoading;
import com.moribitotech.mtx.utils.UtilsOrigin;

public class LoadingScreen extends AbstractScreenLoading{

    private EmptyActorLight loadingImage;
    /**
     * Set once the switch has been started, so later frames during the fade do not create more
     * menu screens.
     */
    private boolean isNextScreenSet = false;
    // Set in setUpLoading, which runs in the super constructor, so it has no initializer.
    private TextureAtlas splashAtlas;

    public LoadingScreen(AbstractGame game, String screenName) {
        super(game, screenName);
    }

    @Override
    public void setUpLoading() {
        setOpenGLClearColor(0f, 0f, 0f, 1);

        splashAtlas = new TextureAtlas(Gdx.files.internal("gfx/splash.pack"));
        TextureRegion trLoadingText = splashAtlas.findRegion("splash");

        // A 256 by 230 actor holding the splash region, with its origin centred.
        loadingImage = new EmptyActorLight(256, 230, true);
        loadingImage.setTextureRegion(trLoadingText, true);
        UtilsOrigin.setActorOrigin(loadingImage, UtilsOrigin.Origin.CENTER);

        Table table = new Table();
        table.setFillParent(true);
        table.add(loadingImage).align(Align.center);
        getStage().addActor(table);

        // Minimum time on screen, compared with getSecondsTime in render.
        setLoadingTime(1.0f);

    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // update() is called first on every frame, so loading keeps advancing even before the
        // minimum time has passed. For example, assets that finish in 0.3 seconds still keep the
        // splash up until the one second limit.
        if (getGame().getAssets().getAssetManager().update() && getSecondsTime() > getLoadingTime() && !isNextScreenSet) {

            AbstractScreen mainMenuScreen = new MainMenuScreen(getGame(), "Main Menu");

            // The menu starts transparent so the 0.5 second fade-in begins from nothing.
            mainMenuScreen.getStage().addAction(Actions.fadeOut(0.0f));

            Action actionCurrent = Actions.fadeOut(1.0f);
            Action actionNext = Actions.fadeIn(0.5f);

            getGame().setScreenWithTransition(this, actionCurrent, mainMenuScreen, actionNext, true);



            isNextScreenSet = true;
        }

    }

    @Override
    public void dispose() {
        super.dispose();
        // This screen created the atlas, so it frees it after the base cleanup.
        splashAtlas.dispose();
    }

}
