// Stand-in for the MTX framework's game screen interface.
package com.moribitotech.mtx.interfaces;

public interface IGameScreen {
    void setUpGameManager();

    void setUpGameMenu();
}
