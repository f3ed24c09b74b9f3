/*
 * Stand-in for the floating ball library that the game brings: the menu's length and the size of
 * each item, in pixels.
 */
package com.huxq17.floatball.libarary.menu;

public class FloatMenuCfg {

    public final int mSize;
    public final int mItemSize;

    public FloatMenuCfg(int size, int itemSize) {
        mSize = size;
        mItemSize = itemSize;
    }
}
