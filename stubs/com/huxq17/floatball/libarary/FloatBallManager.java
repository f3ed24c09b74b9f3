/*
 * Stand-in for the floating ball library that the game brings (no registry serves it). It puts the
 * ball on the activity; a tap on it opens or closes the menu, a column of the items in the order
 * added, beside the ball. buildMenu comes before show.
 */
package com.huxq17.floatball.libarary;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class FloatBallManager {

    private final Activity mActivity;
    private final FloatBallCfg mBallCfg;
    private final FloatMenuCfg mMenuCfg;
    private final List<MenuItem> mItems = new ArrayList<>();
    private LinearLayout mMenu;

    public FloatBallManager(Activity activity, FloatBallCfg ballCfg, FloatMenuCfg menuCfg) {
        mActivity = activity;
        mBallCfg = ballCfg;
        mMenuCfg = menuCfg;
    }

    public FloatBallManager addMenuItem(MenuItem item) {
        mItems.add(item);
        return this;
    }

    public void buildMenu() {
        mMenu = new LinearLayout(mActivity);
        mMenu.setOrientation(LinearLayout.VERTICAL);
        mMenu.setVisibility(View.GONE);
        for (final MenuItem item : mItems) {
            ImageView view = new ImageView(mActivity);
            view.setImageDrawable(item.mDrawable);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.action();
                }
            });
            mMenu.addView(view, new LinearLayout.LayoutParams(mMenuCfg.mItemSize, 0, 1));
        }
    }

    /**
     * The stub adds the ball as a fixed content view that cannot be dragged, while the library's
     * floating ball can be dragged across the screen.
     */
    public void show() {
        ImageView ball = new ImageView(mActivity);
        ball.setImageDrawable(mBallCfg.mIcon);
        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenu.setVisibility(mMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        int gravity = mBallCfg.mGravity.gravity;
        mActivity.addContentView(ball, new FrameLayout.LayoutParams(mBallCfg.mSize, mBallCfg.mSize, gravity));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mMenuCfg.mItemSize, mMenuCfg.mSize, gravity);
        params.rightMargin = mBallCfg.mSize;
        mActivity.addContentView(mMenu, params);
    }

    public void closeMenu() {
        mMenu.setVisibility(View.GONE);
    }
}
