// Stand-in for the ads SDK's banner view (not the real SDK): loads a plain banner showing its unit id.
package e4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import islam.compass.qibla.finddirection.R;

public class i_2 extends FrameLayout {

    private String adUnitId;
    private h_2 adSize;
    private d_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(d_2 listener) {
        this.listener = listener;
    }

    /** Loads a plain banner for the request; the result reaches the listener on the main looper. */
    public void b(g_2 request) {
        String unitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                if (listener != null) listener.e(new m_2(1, "Empty ad unit id"));
                return;
            }
            removeAllViews();
            addView(buildBanner(unitId));
            // A tap on the loaded banner is an ad click.
            setOnClickListener(v -> {
                if (listener != null) listener.b0();
            });
            if (listener != null) listener.h();
        });
    }

    private FrameLayout buildBanner(String unitId) {
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        root.setId(R.id.banner_root);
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
