// Stand-in for the MTX framework's ad controller: holds the AppBrain ads.
package com.moribitotech.mtx.android;

public class AdController {

    private final AdControllerAppBrain adControllerAppBrain = new AdControllerAppBrain();

    public AdControllerAppBrain getAdControllerAppBrain() {
        return adControllerAppBrain;
    }
}
