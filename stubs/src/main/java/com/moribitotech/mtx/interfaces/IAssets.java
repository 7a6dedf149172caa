// Stand-in for the MTX framework's assets interface.
package com.moribitotech.mtx.interfaces;

public interface IAssets {
    void loadAll();

    void loadSkin();

    void loadTextureAtlas();

    void loadImages();

    void loadFonts();

    void loadAnimations();

    void loadSoundsAndMusics();
}
