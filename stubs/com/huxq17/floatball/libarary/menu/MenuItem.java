/*
 * Stand-in for the floating ball library that the game brings: one menu item, its icon and what a
 * tap on it does.
 */
package com.huxq17.floatball.libarary.menu;

import android.graphics.drawable.Drawable;

public abstract class MenuItem {

    public final Drawable mDrawable;

    public MenuItem(Drawable drawable) {
        mDrawable = drawable;
    }

    public abstract void action();
}
