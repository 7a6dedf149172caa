// Stand-in for the phone (no device here): gives the game view a 480x800 surface, draws its frames
// on this thread, and delivers touches and the back key to it.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.ralranex.game.wordsearchfrench.WordSearchFrench;
import com.ralranex.game.wordsearchfrench.WordSearchFrenchGame;
import com.ralranex.game.wordsearchfrench.screens.MainMenuScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;

public class Device {
    public final WordSearchFrenchGame activity;
    private final AndroidGraphics graphics;
    private final GL10 gl = (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL();

    /** Starts the activity as the launcher does and runs it until the main menu has faded in. */
    public Device() {
        activity = Robolectric.buildActivity(WordSearchFrenchGame.class).setup().get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, 480, 800);
        runUntil(() -> screen() instanceof MainMenuScreen && shown(), 10);
    }

    public WordSearchFrench game() {
        return (WordSearchFrench) activity.getApplicationListener();
    }

    public AbstractScreen screen() {
        return (AbstractScreen) game().getScreen();
    }

    /** Whether the current screen has faded in. */
    public boolean shown() {
        return !screen().getStage().getRoot().hasActions();
    }

    /** Draws frames, as the display would, for the given seconds. */
    public void run(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            frame();
        } while (System.nanoTime() < end);
    }

    /** Draws frames until the condition holds; fails past the timeout. */
    public void runUntil(BooleanSupplier condition, float timeoutSeconds) {
        long end = System.nanoTime() + (long) (timeoutSeconds * 1e9);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out on " + screen().getClass().getSimpleName());
            frame();
        }
    }

    private void frame() {
        graphics.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idle();
        SystemClock.sleep(15);
    }

    /** Every actor of the class on the current screen's stage, in drawing order. */
    public <T extends Actor> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(screen().getStage().getRoot(), type, found);
        return found;
    }

    private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        if (type.isInstance(actor)) found.add(type.cast(actor));
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) collect(child, type, found);
        }
    }

    /** Where the actor's centre is on the glass, y from the top. */
    public Vector2 centre(Actor actor) {
        Stage stage = actor.getStage();
        return stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
    }

    public void tap(Actor actor) {
        Vector2 at = centre(actor);
        drag(at, at);
    }

    /** A finger down at from, moved to to, then lifted. */
    public void drag(Vector2 from, Vector2 to) {
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
    }

    public void touch(int action, Vector2 at) {
        long now = SystemClock.uptimeMillis();
        view().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x, at.y, 0));
        run(0.05f);
    }

    public void back() {
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(0.05f);
    }

    private View view() {
        return graphics.getView();
    }
}
