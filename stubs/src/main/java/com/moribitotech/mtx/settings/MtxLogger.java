// Stand-in for the MTX framework's logger switch: turns libGDX logging on or off.
package com.moribitotech.mtx.settings;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class MtxLogger {

    public static void setLogs(boolean on) {
        Gdx.app.setLogLevel(on ? Application.LOG_DEBUG : Application.LOG_NONE);
    }
}
