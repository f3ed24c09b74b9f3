/*
 * Robolectric tests of the vivo OrangeBanner. Opening a banner shows one banner view, and a second
 * open keeps that view. Bad position ids load nothing. Tapping the banner's close control removes
 * the view, and the next open loads a new one. Each test sets a fresh activity as
 * ViooTool.mActivity before any banner is built, since ViooBaseAd's constructor adds its container
 * to that activity.
 */
package com.orange.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.orange.core.ViooAdState;
import com.orange.core.tool.ViooTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrangeBannerTest {

    @Before
    public void setUp() {
        ViooTool.mActivity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    private static void open(OrangeBanner banner) {
        banner.openAd(null);
        // Idles the main looper so the stub SDK's posted load answer arrives before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openShowsBannerAndKeepsIt() {
        OrangeBanner banner = new OrangeBanner("media", "banner-id");
        open(banner);

        assertEquals(ViooAdState.DISPLAYING, banner.adState);
        assertTrue(banner.mAdContainer.isShown());
        View view = banner.mAdContainer.getChildAt(0);
        // Opening a banner that is already displayed must neither add nor replace its view.
        open(banner);
        assertSame(view, banner.mAdContainer.getChildAt(0));
        assertEquals(1, banner.mAdContainer.getChildCount());
    }

    @Test
    public void badIdsLoadNothing() {
        // A four-character id is expected to leave adState null, as if no load started, while the
        // null id reaches the SDK and fails.
        OrangeBanner shortId = new OrangeBanner("media", "1234");
        open(shortId);
        assertNull(shortId.adState);

        OrangeBanner nullId = new OrangeBanner("media", null);
        open(nullId);
        assertEquals(ViooAdState.LOAD_FAILD, nullId.adState);
        assertEquals(View.GONE, nullId.mAdContainer.getVisibility());
    }

    @Test
    public void closeRemovesBannerAndNextOpenLoadsNew() {
        OrangeBanner banner = new OrangeBanner("media", "banner-id");
        open(banner);
        ViewGroup view = (ViewGroup) banner.mAdContainer.getChildAt(0);

        // Child 1 of the stub's banner view is its Close text; tapping it fires onAdClose.
        view.getChildAt(1).performClick();
        assertEquals(0, banner.mAdContainer.getChildCount());
        assertEquals(View.GONE, banner.mAdContainer.getVisibility());
        assertTrue(banner.adState != ViooAdState.DISPLAYING);

        open(banner);
        assertEquals(ViooAdState.DISPLAYING, banner.adState);
        assertNotSame(view, banner.mAdContainer.getChildAt(0));
    }
}
