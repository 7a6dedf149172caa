/*
 * Two scene2d action helpers: a press effect that shrinks an actor to 90% about its centre and
 * back over 0.2 s, and a half-second slide that centres an actor horizontally at its current
 * height.
 */
package com.ralranex.game.wordsearchfrench.managers;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.settings.AppSettings;

public class EffectManager {

	public static void runGeneralButtonEffect(Actor actor) {
		actor.setOrigin(Align.center);
		actor.addAction(Actions.sequence(Actions.scaleTo(.9f, .9f, .1f), Actions.scaleTo(1, 1, .1f)));
	}

	public static void runWordEntryEffect(Actor actor) {
		actor.addAction(Actions.moveTo((AppSettings.SCREEN_W - actor.getWidth()) / 2, actor.getY(), .5f));
	}
}
