/*
 * Sample game screen. onCreate sets ViooTool.mActivity first because OrangeBanner's base
 * constructor adds its container to that activity. It then shows the ball with a listener that
 * maps each menu item to a ViooTool call, and opens a vivo banner.
 */
package com.orange.example;

import android.app.Activity;
import android.os.Bundle;

import com.orange.core.floatball.ViooFloatBall;
import com.orange.core.tool.ViooTool;
import com.orange.vivo.OrangeBanner;

/**
 * Plays a game's part: the ball with its menu, the game's bgm.mp3 and a banner at the bottom.
 */
public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViooTool.mActivity = this;
        // false means this is not the home screen, so the menu includes the back home item.
        ViooFloatBall.getInstance().showFloatball(this, false, new ViooFloatBall.ViooFloatBallListener() {
            @Override
            public void click_backHome() {
                ViooTool.toast("Back home");
            }

            @Override
            public void click_customerService() {
                ViooTool.openWebWithUrl("https://example.com/service");
            }

            @Override
            public void click_music_open() {
                ViooTool.playBgm();
            }

            @Override
            public void click_music_close() {
                ViooTool.pauseBgm();
            }

            @Override
            public void click_moreAction() {
                ViooTool.toast(ViooTool.getAppName() + " " + ViooTool.getVersionName());
            }
        });
        // Sample ids; openAd with a null listener loads the banner and shows it once the load
        // answers on the main looper.
        new OrangeBanner("example-media", "example-banner").openAd(null);
    }
}
