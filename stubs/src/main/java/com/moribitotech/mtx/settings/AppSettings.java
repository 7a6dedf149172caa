// Stand-in for the MTX framework's screen settings: the screen size and its ratios to the target size.
package com.moribitotech.mtx.settings;

public class AppSettings {

    public static float SCREEN_W, SCREEN_H, WORLD_WIDTH, WORLD_HEIGHT;
    private static float targetWidth = 480, targetHeight = 800;

    public static void setUp(float screenW, float screenH, float worldW, float worldH, float targetW, float targetH) {
        SCREEN_W = screenW;
        SCREEN_H = screenH;
        WORLD_WIDTH = worldW;
        WORLD_HEIGHT = worldH;
        targetWidth = targetW;
        targetHeight = targetH;
    }

    public static float getWorldPositionXRatio() {
        return WORLD_WIDTH / targetWidth;
    }

    public static float getWorldPositionYRatio() {
        return WORLD_HEIGHT / targetHeight;
    }

    public static float getWorldSizeRatio() {
        return Math.min(getWorldPositionXRatio(), getWorldPositionYRatio());
    }
}
