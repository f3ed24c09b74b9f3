/*
 * Robolectric tests of the static helpers in ViooTool and of ViooParams.getPlatform, run against a
 * fresh activity. They cover background music, toasts from any thread, app facts and params read
 * from the manifest, the interstitial interval, random numbers, orientation, opening a web page
 * and the platform meta-data. setPlatform is public and static so the float ball tests can switch
 * platforms too.
 */
package com.orange.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.orange.core.params.ViooParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViooToolTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViooTool.mActivity = activity;
        // mediaPlayer is static; clearing it keeps one test's player from carrying into the next
        // test.
        ViooTool.mediaPlayer = null;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // The interval is static as well; without the reset, a test that sets it to 0 would leave
        // 0 for every later test.
        ViooParams.interstitial_play_interval = 30;
    }

    /** Sets the meta-data vioo_platform, or removes it when null. */
    public static void setPlatform(Activity activity, String platform) {
        // Edits the package's meta-data Bundle inside Robolectric's package manager, which later
        // getApplicationInfo calls read. For null, getString(key, "") falls back to "", so
        // getPlatform matches neither name and returns null.
        Bundle metaData = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        metaData.putString("vioo_platform", platform);
    }

    @Test
    public void bgmPlaysPausesAndResumesTheSamePlayer() {
        assertTrue(ViooTool.isFileExists("bgm.mp3"));
        assertFalse(ViooTool.isFileExists("missing.mp3"));
        assertFalse(ViooTool.isBgnPlaying());

        ViooTool.playBgm();
        assertTrue(ViooTool.isBgnPlaying());
        ViooTool.pauseBgm();
        assertFalse(ViooTool.isBgnPlaying());

        // Kept to check that playBgm after a pause resumes this same player rather than creating a
        // new one.
        Object player = ViooTool.mediaPlayer;
        ViooTool.playBgm();
        assertTrue(ViooTool.isBgnPlaying());
        assertSame(player, ViooTool.mediaPlayer);
    }

    @Test
    public void toastShowsOnAnyThread() throws Exception {
        ViooTool.toast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // A plain thread has no Looper; the test expects toast to work from there as well.
        Thread noLooper = new Thread(() -> ViooTool.toast("from a thread"));
        noLooper.start();
        noLooper.join();
        // Polls up to 100 times at 50 ms, about five seconds, because the toast from the thread
        // may appear only after join returns.
        for (int i = 0; i < 100 && !"from a thread".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
        }
        assertEquals("from a thread", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appFactsComeFromTheManifest() {
        // The expected values are those of the test build's manifest and resources.
        assertEquals("Orange", ViooTool.getAppName());
        assertEquals("1.0", ViooTool.getVersionName());
        assertEquals(1, ViooTool.getVersionCode());
        assertEquals("com.orange", ViooTool.getPackageName());
        assertFalse(ViooTool.isApkInDebug());
    }

    @Test
    public void manifestParamsHaveDefaults() {
        // The test manifest declares vioo_platform as vivo; a missing key gives "" and the int
        // variant gives "0".
        assertEquals("vivo", ViooTool.getAndroidManifestParam("vioo_platform"));
        assertEquals("", ViooTool.getAndroidManifestParam("missing"));
        assertEquals("0", ViooTool.getAndroidManifestIntParam("missing"));
    }

    @Test
    public void interstitialWaitsForTheInterval() {
        // With no record saved the interstitial may open; right after a record, the 30 second
        // default blocks it, and an interval of 0 allows it at once.
        assertTrue(ViooTool.intertitialCanOpen());
        ViooTool.saveIntertitialOpendRecord();
        assertFalse(ViooTool.intertitialCanOpen());
        ViooParams.interstitial_play_interval = 0;
        assertTrue(ViooTool.intertitialCanOpen());
    }

    @Test
    public void randomLandscapeAndWeb() {
        // Many draws to check the bound: random(7) must stay in 0 to 6.
        for (int i = 0; i < 1000; i++) {
            int r = ViooTool.random(7);
            assertTrue(r >= 0 && r < 7);
        }

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertTrue(ViooTool.isLandscape());
        // Only the plain landscape request counts; sensor landscape is expected to report false.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        assertFalse(ViooTool.isLandscape());

        ViooTool.openWebWithUrl("https://example.com/");
        // Robolectric records the started intent instead of launching anything.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/", intent.getDataString());
    }

    @Test
    public void platformFromMetaData() {
        // Before setPlatform runs, the result comes from the manifest's vivo value.
        assertEquals(ViooParams.ViooPlatform.Vioo_vivo_platform, ViooParams.getPlatform(activity));
        setPlatform(activity, "oppo");
        assertEquals(ViooParams.ViooPlatform.Vioo_oppo_platform, ViooParams.getPlatform(activity));
        setPlatform(activity, null);
        assertNull(ViooParams.getPlatform(activity));
    }
}
