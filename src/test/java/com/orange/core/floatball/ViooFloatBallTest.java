/*
 * Robolectric tests of ViooFloatBall.showFloatball. Each test shows the ball on a fresh activity,
 * passing a listener proxy that logs which callback each tap fires, then opens the menu through
 * the ball and taps every item in turn. The tests check the ball's size and place and that
 * background music starts. They also check the order of menu items on the home screen, on other
 * screens and on the oppo platform.
 */
package com.orange.core.floatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.orange.core.floatball.ViooFloatBall.ViooFloatBallListener;
import com.orange.core.tool.ViooTool;
import com.orange.core.tool.ViooToolTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViooFloatBallTest {

    private Activity activity;
    /**
     * JUnit makes a new test instance for each test, so this list and the proxy that fills it
     * start empty every time.
     */
    private final List<String> clicks = new ArrayList<>();
    // Records the name of each listener method called.
    private final ViooFloatBallListener listener = (ViooFloatBallListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {ViooFloatBallListener.class},
            (proxy, method, args) -> clicks.add(method.getName()));

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViooTool.mActivity = activity;
        // Gives every data source a 1000 ms duration and no preparation delay, so the shadow
        // MediaPlayer can prepare and play the music.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens the menu with a tap on the ball, then taps each item in turn; returns what they called. */
    private List<String> tapEveryItem() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ball is the first content child and the menu the second, the order in which the
        // manager adds them.
        View ball = content.getChildAt(0);
        ViewGroup menu = (ViewGroup) content.getChildAt(1);
        assertEquals(View.GONE, menu.getVisibility());
        // The menu hides after every item tap, so the ball is tapped again before each item; the
        // loop also asserts that the tap hid the menu.
        for (int i = 0; i < menu.getChildCount(); i++) {
            ball.performClick();
            assertTrue(menu.isShown());
            menu.getChildAt(i).performClick();
            assertEquals(View.GONE, menu.getVisibility());
        }
        return clicks;
    }

    @Test
    public void ballOpensMenuInOrderAndPlaysMusic() {
        ViooFloatBall.getInstance().showFloatball(activity, false, listener);

        // Runs pending main-looper work, including layout, so the sizes and edges read below are
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ViooTool.isBgnPlaying());
        ViewGroup content = activity.findViewById(android.R.id.content);
        View ball = content.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // 45 dp rounded to pixels the way dip2px does; at density 2, for example, that is 90.
        assertEquals(Math.round(45 * density), ball.getWidth());
        assertEquals(content.getWidth(), ball.getRight());
        // RIGHT_CENTER leaves equal space above and below, give or take one pixel when the
        // remainder is odd: in a content height of 470 with a 45 px ball, top is 212 and 470 - 257
        // = 213.
        assertEquals(content.getHeight() - ball.getBottom(), ball.getTop(), 1);
        assertEquals(Arrays.asList("click_music_open", "click_music_close", "click_backHome",
                "click_customerService"), tapEveryItem());
    }

    @Test
    public void homeScreenLeavesOutBackHome() {
        ViooFloatBall.getInstance().showFloatball(activity, true, listener);

        // With the home-screen flag set, the back home item is left out and the other items keep
        // their order.
        assertEquals(Arrays.asList("click_music_open", "click_music_close", "click_customerService"), tapEveryItem());
    }

    @Test
    public void oppoAddsMoreBeforeCustomerService() {
        // Rewrites the manifest meta-data that ViooParams.getPlatform reads, so the menu is built
        // for oppo.
        ViooToolTest.setPlatform(activity, "oppo");
        ViooFloatBall.getInstance().showFloatball(activity, false, listener);

        assertEquals(Arrays.asList("click_music_open", "click_music_close", "click_backHome",
                "click_moreAction", "click_customerService"), tapEveryItem());
    }
}
