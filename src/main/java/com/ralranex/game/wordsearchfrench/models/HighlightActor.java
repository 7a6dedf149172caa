/*
 * A translucent bar drawn from one letter's centre to another's, marking a selection. Each new
 * instance takes the next of eight palette colours through the shared static next, so colours
 * cycle across instances. drawHighlighter sizes, places and angles the bar in its parent's
 * coordinates and shows it. draw then stretches the one-pixel image at that angle plus any
 * rotation the actor has.
 */
package com.ralranex.game.wordsearchfrench.models;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.settings.AppSettings;
import com.ralranex.game.wordsearchfrench.assets.Assets;

public class HighlightActor extends Actor {

	private static final float[][] PALETTE = {{1, .2f, .2f}, {.2f, .8f, .2f}, {.2f, .5f, 1}, {1, .6f, 0},
			{.8f, .3f, 1}, {0, .8f, .8f}, {1, .3f, .7f}, {.9f, .8f, 0}};
	/**
	 * Shared by all instances and never reset here, so the ninth highlighter made gets the first
	 * colour again.
	 */
	private static int next;
	public boolean isUsed;
	public float r, g, b;
	// the line's angle; the actor's own rotation is left to effects such as a shake
	private float angle;

	public HighlightActor() {
		float[] c = PALETTE[next];
		next = (next + 1) % PALETTE.length;
		r = c[0];
		g = c[1];
		b = c[2];
		setVisible(false);
	}

	// Accepts only a row, column or diagonal line between the two letters.
	public boolean drawHighlighter(Letter from, Letter to) {
		int dr = to.row - from.row, dc = to.col - from.col;
		// Straight lines only. dr 2, dc 2 passes, while dr 1, dc 2 returns false and leaves the
		// bar unchanged.
		if (dr != 0 && dc != 0 && Math.abs(dr) != Math.abs(dc))
			return false;
		Vector2 p = centre(from), q = centre(to);
		float t = 30 * AppSettings.getWorldSizeRatio();
		// the bar overhangs each end by half its thickness
		setSize(p.dst(q) + t, t);
		// The origin is the centre of the starting cap, which is the first letter's centre, so the
		// rotation pivots there.
		setOrigin(t / 2, t / 2);
		setPosition(p.x - t / 2, p.y - t / 2);
		angle = MathUtils.atan2(q.y - p.y, q.x - p.x) * MathUtils.radDeg;
		setVisible(true);
		return true;
	}

	private Vector2 centre(Letter l) {
		// Letter centres go through stage coordinates into the parent's space, so the actor must
		// already have a parent.
		return getParent().stageToLocalCoordinates(l.localToStageCoordinates(new Vector2(l.getWidth() / 2, l.getHeight() / 2)));
	}

	public void reset() {
		setVisible(false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Alpha is halved so the letters show through. The colour is reset afterwards so later
		// draws are not tinted.
		batch.setColor(r, g, b, .5f * getColor().a * parentAlpha);
		batch.draw(Assets.img_pixel, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), angle + getRotation());
		batch.setColor(Color.WHITE);
	}
}
