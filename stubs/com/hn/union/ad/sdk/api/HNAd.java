// Stand-in for the ad and sign-in SDK's ad: no ad network is reached. A load finishes on the main
// looper; a full-screen ad plays through at once; a banner or feed ad is a plain solid view on the
// activity, and a tap on it is a click.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {

    private static final String TAG = "HNAd";

    private final Activity activity;
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean loading;
    private boolean ready;
    private boolean showWhenReady;
    private boolean visible = true;
    private View view;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(final String posId) {
        if (loading) {
            return;
        }
        loading = true;
        Log.i(TAG, type + " " + posId + " loading");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                ready = true;
                listener.onAdReady();
                if (showWhenReady) {
                    showWhenReady = false;
                    show(posId);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String posId) {
        if (ready) {
            show(posId);
        } else {
            showWhenReady = true;
            loadAd(posId);
        }
    }

    public void setVisibility(boolean visible) {
        this.visible = visible;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void show(String posId) {
        Log.i(TAG, type + " " + posId + " shown");
        if (type == HNAdType.BANNER || type == HNAdType.FEED) {
            if (view == null) {
                addView(posId);
            }
            listener.onAdShow();
            return;
        }
        listener.onAdShow();
        if (type == HNAdType.REWARDVIDEO) {
            listener.onAdReward();
        }
        ready = false;
        listener.onAdDismissed();
    }

    private void addView(String posId) {
        boolean banner = type == HNAdType.BANNER;
        float density = activity.getResources().getDisplayMetrics().density;
        view = new View(activity);
        view.setTag(posId);
        view.setBackgroundColor(banner ? Color.rgb(30, 136, 229) : Color.rgb(251, 140, 0));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        setVisibility(visible);
        activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) ((banner ? 50 : 120) * density), banner ? Gravity.BOTTOM : Gravity.TOP));
    }
}
