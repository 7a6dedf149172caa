// Stand-in for the MTX framework's menu screen interface.
package com.moribitotech.mtx.interfaces;

public interface IScreen {
    void setUpScreenElements();

    void setUpMenu();
}
