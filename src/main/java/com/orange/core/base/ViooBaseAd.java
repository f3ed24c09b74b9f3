package com.orange.core.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.orange.core.ViooAdListener;
import com.orange.core.ViooAdState;
import com.orange.core.ViooAdType;
import com.orange.core.tool.ViooTool;

/**
 * One ad of a platform. The constructor runs on the UI thread with ViooTool.mActivity set: it adds
 * the ad container at the bottom of that activity, hidden until an ad view is put in it.
 */
public abstract class ViooBaseAd {

    public String mediaId;
    public String posId;
    public ViooAdType type;
    public ViooAdState adState;
    public ViooAdListener adListener;
    public ViewGroup mAdContainer;

    public ViooBaseAd() {
        mAdContainer = new FrameLayout(ViooTool.mActivity);
        mAdContainer.setVisibility(View.GONE);
        ViooTool.mActivity.addContentView(mAdContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public abstract boolean isAdReady();

    public abstract void loadAd();

    public abstract void openAd(ViooAdListener adListener);

    public abstract void closeAd();
}
