// stand-in for the native express ad view of the ad SDKs, which are not rebuilt: a plain card labelled 广告.
package com.bz.huaying.music.widget.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 信息流广告位. The ad SDKs are not part of this build, so this is a plain view in their place:
 * adShow() "loads" a card labelled 广告 and hands it over through onAdView, as the SDK's ad would
 * arrive. The ad-space ids are kept but nothing is requested with them.
 */
public class NativeExpressAdView extends FrameLayout {
    private String adSpace;
    private String gdtAdSpace;
    private onAdView onAdView;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ad space ids of the two ad SDKs (广点通 the second). */
    public void setAdSpace(String adSpace, String gdtAdSpace) {
        this.adSpace = adSpace;
        this.gdtAdSpace = gdtAdSpace;
    }

    public void setOnAdView(onAdView onAdView) {
        this.onAdView = onAdView;
    }

    public void adShow() {
        TextView card = new TextView(getContext());
        card.setText("广告");
        card.setGravity(Gravity.CENTER);
        card.setTextColor(Color.DKGRAY);
        card.setBackgroundColor(Color.LTGRAY);
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (120 * getResources().getDisplayMetrics().density)));
        // Delivered later, as a loaded ad is: the listener may be set after adShow().
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onAdView != null) {
                onAdView.loadSucess(NativeExpressAdView.this);
            }
        });
    }

    public interface onAdView {
        void loadSucess(View view);
    }
}
