// Stand-in for the ads SDK's native ad loader (not the real SDK): loads a plain native ad
// whose headline is the unit id.
package e4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class f_2 {

    private final String adUnitId;
    private final LoadedListener loadedListener;
    private final d_2 listener;
    final u4.b_2 options;

    f_2(a_2 builder) {
        adUnitId = builder.adUnitId;
        loadedListener = builder.loadedListener;
        listener = builder.listener;
        options = builder.options;
    }

    /** Loads an ad for the request; the result is reported on the main looper. */
    public void a(g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.e(new m_2(1, "Empty ad unit id"));
                return;
            }
            NativeAd ad = new NativeAd(adUnitId, "A plain stand-in ad", "Open",
                    new NativeAd.Media(new w_2(false)));
            if (loadedListener != null) loadedListener.a(ad);
            if (listener != null) listener.h();
        });
    }

    /** Receives each loaded native ad. */
    public interface LoadedListener {
        void a(NativeAd ad);
    }

    /** Builder of a loader. */
    public static class a_2 {
        private final String adUnitId;
        private LoadedListener loadedListener;
        private d_2 listener;
        private u4.b_2 options;

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 b(LoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public a_2 c(d_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 d(u4.b_2 options) {
            this.options = options;
            return this;
        }

        public f_2 a() {
            return new f_2(this);
        }
    }
}
