package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads' interstitial: loads and "shows" at once; ads are not rebuilt. */
public class InterstitialUnit {
    private AdContentCallback callback;

    public static void load(Context context, String unitId, AdRequestSpec request,
            InterstitialLoadCallback callback) {
        // Ignores its arguments and always succeeds on the next main-looper pass; the real load
        // can fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new InterstitialUnit()));
    }

    public void setContentCallback(AdContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdContentCallback c = callback;
            if (c != null) {
                c.onShown();
                c.onDismissed();
            }
        });
    }
}
