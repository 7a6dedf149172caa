// Stand-in for the MTX framework's game manager interface.
package com.moribitotech.mtx.interfaces;

public interface IGameManager {
    void setUpWorld();

    void startLevel(int levelNumber);

    void checkGameCondition();

    void update(float delta);

    void saveGame();

    void setUpData();

    void setUpPreManagers();

    void setUpPostManagers();
}
