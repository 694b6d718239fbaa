// Stand-in for the ads SDK's banner view (not the real SDK): loads a plain banner showing its unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import islam.compass.qibla.finddirection.R;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reassigning is allowed here; the SDK's AdView throws IllegalStateException if the unit id is
     * set twice.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads a plain banner for the request; the result reaches the listener on the main looper. */
    public void loadAd(AdRequest request) {
        String unitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                if (listener != null) listener.onAdFailedToLoad(new LoadAdError(1, "Empty ad unit id"));
                return;
            }
            removeAllViews();
            addView(buildBanner(unitId));
            // A tap on the loaded banner is an ad click.
            setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            if (listener != null) listener.onAdLoaded();
        });
    }

    private FrameLayout buildBanner(String unitId) {
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        root.setId(R.id.banner_root);
        // A missing size means full width here; the SDK's loadAd throws IllegalStateException when
        // the size or unit id is unset.
        int width = adSize == null ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) (adSize.widthDp * getResources().getDisplayMetrics().density);
        root.setLayoutParams(new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.banner_content);
        FrameLayout frame = new FrameLayout(context);
        frame.setId(R.id.banner_frame);
        TextView text = new TextView(context);
        text.setText(unitId);
        frame.addView(text);
        content.addView(frame);
        root.addView(content);
        return root;
    }
}
