/*
 * Banner ad built on ViooBaseAd, using the inherited ids, state, listener and container. loadAd
 * only marks the state; real loading happens in openAd. openAd destroys any previous banner, makes
 * a new one with a 30-second refresh and starts it. SDK callbacks update adState and place the
 * view in mAdContainer on the UI thread. closeAd destroys the banner, empties and hides the
 * container, and resets the state so openAd can run again.
 */
package com.orange.vivo;

import android.util.Log;
import android.view.View;

import com.orange.core.ViooAdListener;
import com.orange.core.ViooAdState;
import com.orange.core.ViooAdType;
import com.orange.core.base.ViooBaseAd;
import com.orange.core.params.ViooParams;
import com.orange.core.tool.ViooTool;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class OrangeBanner extends ViooBaseAd {

    private UnifiedVivoBannerAd mBannerAd;

    public OrangeBanner(String mediaId, String posId) {
        this.mediaId = mediaId;
        this.posId = posId;
        type = ViooAdType.BANNER;
    }

    /**
     * Always true, since nothing is preloaded and openAd does the loading.
     */
    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public void loadAd() {
        adState = ViooAdState.LOAD_SUCCESS;
    }

    @Override
    public void openAd(ViooAdListener adListener) {
        this.adListener = adListener;
        // A posId shorter than 5 characters, such as "123", stops here; a null posId passes this
        // check. The listener is stored before the check either way.
        if (posId != null && posId.length() < 5) {
            Log.d(ViooParams.TAG, "错误的BannerId");
            return;
        }
        // Only DISPLAYING blocks. A second call while LOADING destroys the pending banner and
        // starts a new one.
        if (adState == ViooAdState.DISPLAYING) return;
        AdParams adParams = new AdParams.Builder(posId)
                // 设置刷新间隔
                .setRefreshIntervalSeconds(30)
                .build();
        if (mBannerAd != null) mBannerAd.destroy();

        mBannerAd = new UnifiedVivoBannerAd(ViooTool.mActivity, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(final View view) {
                // A null view is ignored and leaves the state at LOADING.
                if (view != null) {
                    adState = ViooAdState.LOAD_SUCCESS;
                    // The container changes are posted with runOnUiThread. mAdContainer must
                    // already be set, or the posted code throws NullPointerException.
                    ViooTool.mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdContainer.setVisibility(View.VISIBLE);
                            mAdContainer.removeAllViews();
                            mAdContainer.addView(view);
                        }
                    });
                    Log.d(ViooParams.TAG, "vioo----vivo-----------Banner 加载成功");
                }
            }

            @Override
            public void onAdShow() {
                // DISPLAYING is set only when the SDK reports the banner shown, not when it is
                // ready.
                adState = ViooAdState.DISPLAYING;
            }

            @Override
            public void onAdClick() {
                Log.d(ViooParams.TAG, "vioo----vivo-----------Banner onAdClick");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                adState = ViooAdState.LOAD_FAILD;
                Log.d(ViooParams.TAG, "vioo----vivo-----------加载失败" + "-Error = " + vivoAdError);
            }

            @Override
            public void onAdClose() {
                Log.d(ViooParams.TAG, "vioo----vivo-----------Banner onAdClose");
                // Closing from the SDK goes through closeAd, so the banner is destroyed and the
                // container hidden.
                closeAd();
            }
        });

        mBannerAd.loadAd();
        // The state stays LOADING until one of the callbacks above changes it.
        adState = ViooAdState.LOADING;
        Log.d(ViooParams.TAG, "vioo----vivo-----------Banner 开始加载");
    }

    @Override
    public void closeAd() {
        // The banner is destroyed and removed; the next openAd loads a new one.
        if (mBannerAd != null) mBannerAd.destroy();
        mAdContainer.removeAllViews();
        mAdContainer.setVisibility(View.GONE);
        // Resetting to LOAD_SUCCESS clears DISPLAYING, so the next openAd is not blocked.
        adState = ViooAdState.LOAD_SUCCESS;
    }
}
