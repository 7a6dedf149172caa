// Stand-in for the MTX framework's game base: a libGDX Game that builds settings, assets and the
// loading screen, switches screens with actions and plays sounds.
package com.moribitotech.mtx.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.android.IAndroidObject;
import com.moribitotech.mtx.asset.AbstractAssets;
import com.moribitotech.mtx.managers.MusicManager;
import com.moribitotech.mtx.screen.AbstractScreen;

public abstract class AbstractGame extends Game {

    private IAndroidObject androidObject;
    private AbstractAssets assets;
    private final MusicManager musicManager = new MusicManager();

    @Override
    public void create() {
        setUpAppSettings();
        setUpAssets();
        setUpLoadingScreen();
    }

    public abstract void setUpAppSettings();

    public abstract void setUpAssets();

    public abstract void setUpLoadingScreen();

    /**
     * Runs actionCurrent on the current screen's stage, then shows next and runs actionNext on its
     * stage; the old screen is disposed after that frame when disposeCurrent is set.
     */
    public void setScreenWithTransition(final AbstractScreen current, Action actionCurrent, final AbstractScreen next,
            final Action actionNext, final boolean disposeCurrent) {
        current.getStage().addAction(Actions.sequence(actionCurrent, Actions.run(new Runnable() {
            @Override
            public void run() {
                setScreen(next);
                next.getStage().addAction(actionNext);
                if (disposeCurrent) {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            current.dispose();
                        }
                    });
                }
            }
        })));
    }

    public IAndroidObject getAndroidObject() {
        return androidObject;
    }

    public void setAndroidObject(IAndroidObject androidObject) {
        this.androidObject = androidObject;
    }

    public AbstractAssets getAssets() {
        return assets;
    }

    public void setAssets(AbstractAssets assets) {
        this.assets = assets;
    }

    public MusicManager getMusicManager() {
        return musicManager;
    }
}
