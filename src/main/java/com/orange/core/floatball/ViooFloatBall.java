/*
 * Builds one floating ball with a pop-up menu on the given activity and shows it. Menu items are
 * chosen by the assets, the ViooParams flags and the isHome argument, and each item is added
 * before buildMenu and show. Every item closes the menu and then calls the matching
 * ViooFloatBallListener method. The lazily created singleton holds the manager and listener, which
 * the menu items read when clicked.
 */
package com.orange.core.floatball;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.huxq17.floatball.libarary.FloatBallManager;
import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;
import com.huxq17.floatball.libarary.utils.BackGroudSeletor;
import com.huxq17.floatball.libarary.utils.DensityUtil;
import com.orange.core.params.ViooParams;
import com.orange.core.tool.ViooTool;

public class ViooFloatBall {

    private FloatBallManager mFloatballManager;
    /**
     * Static and reassigned on every showFloatball call, so the density, drawables and manager
     * always come from the activity passed last.
     */
    public static Activity mActivity;
    private static ViooFloatBall mSingleton;
    /**
     * Menu items read this field when clicked, not when created, so after another showFloatball
     * call, clicks go to the newest listener.
     */
    private ViooFloatBallListener mListener = null;

    public interface ViooFloatBallListener {
        void click_backHome();

        void click_customerService();

        void click_music_open();

        void click_music_close();

        void click_moreAction();
    }

    /**
     * Creates the single shared instance on first use; every later call returns that same object.
     */
    public static ViooFloatBall getInstance() {
        if (mSingleton == null) {
            synchronized (ViooFloatBall.class) {
                if (mSingleton == null) {
                    mSingleton = new ViooFloatBall();
                }
            }
        }
        return mSingleton;
    }

    /**
     * Each call builds a new FloatBallManager and replaces the field. Menu items from earlier
     * calls then close the menu of the newest manager. Passing isHome as true leaves out the
     * back-home item.
     */
    public void showFloatball(Activity activity, final boolean isHome, ViooFloatBallListener listener) {

        mActivity = activity;
        mListener = listener;
        // Ball size is 45 dp, e.g. about 90 px at density 2.0; the menu is 180 dp with 40 dp items.
        int ballSize = DensityUtil.dip2px(mActivity, 45);

        Drawable ball = BackGroudSeletor.getdrawble("ic_floatball", mActivity);
        FloatBallCfg ballCfg = new FloatBallCfg(ballSize, ball, FloatBallCfg.Gravity.RIGHT_CENTER);
        int menuSize = DensityUtil.dip2px(mActivity, 180);
        int menuItemSize = DensityUtil.dip2px(mActivity, 40);

        FloatMenuCfg floatMenuCfg = new FloatMenuCfg(menuSize, menuItemSize);
        mFloatballManager = new FloatBallManager(mActivity, ballCfg, floatMenuCfg);

        // The music items appear only when bgm.mp3 is in the assets root, and the music starts
        // right away. Both the open and the close item are added.
        if (ViooTool.isFileExists("bgm.mp3")) {
            ViooTool.playBgm();
            MenuItem itemMusicOpen = new MenuItem(BackGroudSeletor.getdrawble("music_open", mActivity)) {
                @Override
                public void action() {
                    mFloatballManager.closeMenu();
                    if (mListener != null) {
                        mListener.click_music_open();
                    }
                }
            };
            mFloatballManager.addMenuItem(itemMusicOpen);

            MenuItem itemMusicClose = new MenuItem(BackGroudSeletor.getdrawble("music_close", mActivity)) {
                @Override
                public void action() {
                    mFloatballManager.closeMenu();
                    if (mListener != null) {
                        mListener.click_music_close();
                    }
                }
            };
            mFloatballManager.addMenuItem(itemMusicClose);
        }


        // Back-home needs the global flag on and a non-home screen; on the home screen it is never
        // added.
        if (ViooParams.show_back_home && !isHome) {
            MenuItem itemHome = new MenuItem(BackGroudSeletor.getdrawble("ic_back_home", mActivity)) {
                @Override
                public void action() {
                    mFloatballManager.closeMenu();
                    if (mListener != null) {
                        mListener.click_backHome();
                    }
                }
            };
            mFloatballManager.addMenuItem(itemHome);
        }

        // The "more" item is added only when the platform equals Vioo_oppo_platform.
        if(ViooParams.getPlatform(mActivity) == ViooParams.ViooPlatform.Vioo_oppo_platform) {
            MenuItem itemMore = new MenuItem(BackGroudSeletor.getdrawble("ic_more", mActivity)) {
                @Override
                public void action() {
                    mFloatballManager.closeMenu();
                    if (mListener != null) {
                        mListener.click_moreAction();
                    }
                }
            };
            mFloatballManager.addMenuItem(itemMore);
        }

        // Customer service is added unconditionally and last. Items keep their add order: music
        // open, music close, home, more, customer service. For example, a non-home screen with
        // music and the flag on, on another platform, gets four items.
        MenuItem itemCustomerService = new MenuItem(BackGroudSeletor.getdrawble("ic_about_us", mActivity)) {
            @Override
            public void action() {
                mFloatballManager.closeMenu();
                if (mListener != null) {
                    mListener.click_customerService();
                }
            }
        };
        // The menu is built once every item is in, and the ball is shown after that.
        mFloatballManager.addMenuItem(itemCustomerService).buildMenu();

        mFloatballManager.show();

    }


}
