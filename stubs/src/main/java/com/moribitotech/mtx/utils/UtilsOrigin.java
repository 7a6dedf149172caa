// Stand-in for the MTX framework's origin helpers.
package com.moribitotech.mtx.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class UtilsOrigin {

    public enum Origin {
        CENTER, TOP_CENTER
    }

    public static void setActorOrigin(Actor actor, Origin origin) {
        actor.setOrigin(actor.getWidth() / 2, origin == Origin.CENTER ? actor.getHeight() / 2 : actor.getHeight());
    }

    public static void setActorsOrigin(Origin origin, Actor... actors) {
        for (Actor actor : actors) {
            setActorOrigin(actor, origin);
        }
    }
}
