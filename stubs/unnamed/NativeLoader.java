package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads' native ad loader: hands one placeholder ad to the listener. */
public class NativeLoader {
    private final Listener listener;

    private NativeLoader(Listener listener) {
        this.listener = listener;
    }

    public void load(AdRequestSpec request) {
        // Ignores the request and always delivers a new ad on the next main-looper pass; the real
        // loader can fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(new NativeAdUnit()));
    }

    public interface Listener {
        void onLoaded(NativeAdUnit ad);
    }

    public static class Builder {
        private Listener listener;

        public Builder(Context context, String unitId) {
        }

        public Builder withListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoader build() {
            return new NativeLoader(listener);
        }
    }
}
