/*
 * Builds ExampleActivity through setup, which runs onCreate, then idles the main looper so the
 * posted banner load lands before the views are inspected.
 */
package com.orange.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.orange.core.tool.ViooTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs the example: the ball, the music and the banner are on screen. */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void showsBallMusicAndBanner() {
        // Set before the activity is built, because onCreate starts the music and the shadow
        // player needs media info for its source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        View ball = content.getChildAt(0);
        // Content children come in the order onCreate adds them: ball, menu, then the banner
        // container at index 2.
        ViewGroup banner = (ViewGroup) content.getChildAt(2);
        assertTrue(ball.isShown());
        assertTrue(banner.isShown());
        // Exactly one child: the banner view that the load put into the container.
        assertEquals(1, banner.getChildCount());
        assertTrue(ViooTool.isBgnPlaying());
    }
}
