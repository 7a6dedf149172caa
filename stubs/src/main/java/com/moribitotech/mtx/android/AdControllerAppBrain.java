// Stand-in for the AppBrain interstitial ads (an ad service is not rebuilt): counts the shows.
package com.moribitotech.mtx.android;

public class AdControllerAppBrain {

    public int shown;

    public void showMaybeInterstitial() {
        shown++;
    }

    public void showDirectInterstitial() {
        shown++;
    }
}
