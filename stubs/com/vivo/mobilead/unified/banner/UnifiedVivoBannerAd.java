/*
 * Stand-in for the vivo ad SDK, an ad service that the game brings; no ad is fetched. loadAd
 * answers later on the main thread, as a network load would: a plain banner view with a close
 * control, or a failure when the position id is empty.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {

    private final Activity mActivity;
    private final AdParams mAdParams;
    private final UnifiedVivoBannerAdListener mListener;
    private boolean mDestroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        mActivity = activity;
        mAdParams = adParams;
        mListener = listener;
    }

    /**
     * The stub fetches nothing: it posts one local answer to the main thread, either a built view
     * or, for a null or empty position id, a failure with a fixed code, while the vivo SDK
     * requests the ad over the network.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) return;
                String positionId = mAdParams.getPositionId();
                if (positionId == null || positionId.isEmpty()) {
                    mListener.onAdFailed(new VivoAdError(402, "empty position id"));
                } else {
                    mListener.onAdReady(makeBanner());
                }
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
    }

    private View makeBanner() {
        LinearLayout banner = new LinearLayout(mActivity);
        banner.setBackgroundColor(Color.rgb(20, 70, 160));
        TextView word = new TextView(mActivity);
        word.setText("AD");
        word.setTextColor(Color.WHITE);
        TextView close = new TextView(mActivity);
        close.setText("Close");
        close.setTextColor(Color.YELLOW);
        banner.addView(word, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        banner.addView(close);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdClick();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdClose();
            }
        });
        banner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                mListener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return banner;
    }
}
