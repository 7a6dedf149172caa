package com.ralranex.game.wordsearchfrench.android.backend;

import android.app.Activity;

import com.moribitotech.mtx.android.AdController;
import com.moribitotech.mtx.android.IAndroidObject;

/**
 * The activity's side of MTX's Android bridge: holds the ad controller.
 */
public class AndroidObject implements IAndroidObject {

    private final AdController adController = new AdController();

    /** The activity hosts the ads; the stand-in ad controller needs nothing of it. */
    public AndroidObject(Activity activity) {
    }

    @Override
    public AdController getAdController() {
        return adController;
    }
}
