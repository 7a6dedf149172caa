// Stand-in for the MTX framework's effects: a shake around the original angle.
package com.moribitotech.mtx.scene2d.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class EffectCreator {

    /** Rotates to angle, to the mirror angle and back to originalAngle; removes the actor from group after, if asked. */
    public static void create_SHK(Actor actor, float angle, float originalAngle, float duration, Group group,
            boolean removeActor) {
        SequenceAction shake = Actions.sequence(Actions.rotateTo(angle, duration),
                Actions.rotateTo(2 * originalAngle - angle, duration), Actions.rotateTo(originalAngle, duration));
        if (removeActor && group != null) {
            shake.addAction(Actions.removeActor(actor));
        }
        actor.addAction(shake);
    }
}
