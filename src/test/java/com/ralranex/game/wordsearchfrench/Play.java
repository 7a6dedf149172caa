package com.ralranex.game.wordsearchfrench;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Base64Coder;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.ralranex.game.wordsearchfrench.assets.Assets;
import com.ralranex.game.wordsearchfrench.models.Letter;
import com.ralranex.game.wordsearchfrench.models.WordActor;
import com.ralranex.game.wordsearchfrench.screens.GameScreen;
import com.ralranex.game.wordsearchfrench.world.WorldGridLayer;
import device.Device;
import org.robolectric.shadows.ShadowAlertDialog;

/** What a player does in the tests: taps, picks, plays words, answers dialogs. */
class Play {
    static ButtonLight button(Device d, TextureRegion image) {
        for (ButtonLight b : d.find(ButtonLight.class)) {
            if (((TextureRegionDrawable) b.getDrawable()).getRegion() == image) return b;
        }
        throw new AssertionError("no button");
    }

    /** From the menu, plays the given category: chosen, then Play, until the game has faded in. */
    static GameScreen startGame(Device d, int category) {
        SettingsManager.setIntegerPrefValue("category", category);
        d.tap(button(d, Assets.img_btn_play));
        d.runUntil(() -> d.screen() instanceof GameScreen && d.shown(), 5);
        return (GameScreen) d.screen();
    }

    /** Opens the box's list when closed, then taps the row. */
    static void pick(Device d, SelectBox<?> box, int row) {
        if (box.getScrollPane().getStage() == null) d.tap(box);
        List<?> list = box.getScrollPane().getList();
        Vector2 at = list.localToStageCoordinates(new Vector2(list.getWidth() / 2, list.getHeight() - list.getItemHeight() * (row + 0.5f)));
        at = list.getStage().stageToScreenCoordinates(at);
        d.drag(at, at);
        d.run(0.1f);
    }

    static Letter cell(Device d, String rowCol) {
        String[] rc = rowCol.split(",");
        for (Letter l : d.find(Letter.class)) {
            if (l.row == Integer.parseInt(rc[0]) && l.col == Integer.parseInt(rc[1])) return l;
        }
        throw new AssertionError("no cell " + rowCol);
    }

    /** Drags along the word from its first letter to its last, or the other way. */
    static void select(Device d, WordActor word, boolean backwards) {
        String[] ends = word.grid.split("-");
        Vector2 first = d.centre(cell(d, ends[0])), last = d.centre(cell(d, ends[1]));
        if (backwards) d.drag(last, first);
        else d.drag(first, last);
    }

    static void solve(Device d) {
        for (WordActor w : WorldGridLayer.words) {
            if (!w.found) select(d, w, false);
        }
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /** Taps a button of the latest dialog and lets the game take the answer. */
    static void answer(Device d, int which) {
        dialog().getButton(which).performClick();
        d.run(0.1f);
    }

    static int seconds(String time) {
        String[] t = time.split(":");
        return Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]);
    }

    static String saved(String key) {
        return Base64Coder.decodeString(SettingsManager.getStringPrefValue(key, null));
    }
}
