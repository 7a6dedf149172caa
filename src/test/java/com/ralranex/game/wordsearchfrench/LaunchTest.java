/*
 * Checks that a fresh Device launch reaches the main menu and stores the first-launch defaults:
 * music, sound, vibration and the time-attack tip on, with theme and category at 0.
 */
package com.ralranex.game.wordsearchfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.moribitotech.mtx.managers.SettingsManager;
import com.ralranex.game.wordsearchfrench.screens.MainMenuScreen;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstLaunchStoresTheDefaultsAndReachesTheMainMenu() {
        Device d = new Device();
        assertTrue(d.screen() instanceof MainMenuScreen);
        assertTrue(SettingsManager.isFirstLaunchDone());
        // Each value is read with the opposite fallback, false or -1, so a key that was never
        // stored fails its assertion.
        assertTrue(SettingsManager.getBooleanPrefValue("music", false));
        assertTrue(SettingsManager.isSoundOn());
        assertTrue(SettingsManager.getBooleanPrefValue("vibration", false));
        assertEquals(0, SettingsManager.getIntegerPrefValue("theme", -1));
        assertEquals(0, SettingsManager.getIntegerPrefValue("category", -1));
        assertTrue(SettingsManager.getBooleanPrefValue("time-attack-tip", false));
    }
}
