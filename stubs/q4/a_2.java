// Stand-in for the ads SDK's interstitial ad (not the real SDK): a plain ad made from the request;
// showing it reports shown, then dismissed.
package q4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e4.g_2;
import e4.l_2;
import e4.m_2;

public class a_2 {

    private final String adUnitId;
    private l_2 callback;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad; the result reaches loadCallback on the main looper. */
    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.a(new m_2(1, "Empty ad unit id"));
            } else {
                loadCallback.b(new a_2(adUnitId));
            }
        });
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: reports it shown, then dismissed, on the main looper. */
    public void e(Activity activity) {
        l_2 cb = callback;
        if (cb == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(cb::e);
        main.post(cb::b);
    }
}
