// The app's start here: launches it under Robolectric (its Android host) through the stand-ins,
// runs it until the main menu shows, and prints what the menu shows.
package device;

import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.scene2d.ui.ButtonToggle;
import com.ralranex.game.wordsearchfrench.models.SelectBoxScrollable;
import com.ralranex.game.wordsearchfrench.models.StatisticsListBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Device device = new Device();
        System.out.println("Screen: " + device.screen().getClass().getSimpleName());
        System.out.println("Category: " + device.find(SelectBoxScrollable.class).get(0).getSelected());
        for (SelectBox<?> box : device.find(SelectBox.class)) {
            if (box.getClass() == SelectBox.class) System.out.println("Theme: " + box.getSelected());
        }
        System.out.println("Sound: " + device.find(ButtonToggle.class).get(0).getText());
        StatisticsListBox stats = device.find(StatisticsListBox.class).get(0);
        System.out.println("Statistics: " + stats.getSelected() + " " + stats.getItems());
        System.out.println("Buttons: " + device.find(ButtonLight.class).size() + " (play, leaderboard, achievement)");
    }
}
